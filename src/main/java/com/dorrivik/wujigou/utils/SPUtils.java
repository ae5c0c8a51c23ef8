/*
 * Wraps one named SharedPreferences file, opened in private mode through the running
 * BaseApplication. getInstance hands out a small wrapper that holds nothing but the file name, and
 * every read or write asks the application for the file again. Android gives back the same
 * preferences object for a name within a process, so all wrappers for one name see the same
 * values. Each write starts its own editor, makes one change and passes it to save().
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dorrivik.wujigou.app.BaseApplication;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * One SharedPreferences file. getInstance() is the app's default file; getInstance(name) another.
 * A missing key reads as "", -1 or false unless a default is given. Writes apply() unless isCommit.
 */
public final class SPUtils {

    /**
     * The file that getInstance() opens. If this name changes, values already stored under the old
     * name are no longer read.
     */
    private static final String DEFAULT_NAME = "spUtils";

    /**
     * The only state a wrapper holds: which file it reads and writes.
     */
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SPUtils getInstance(String name) {
        // Nothing is cached; each call builds a new wrapper, which is cheap because it holds only
        // the name.
        return new SPUtils(name);
    }

    /**
     * Looked up on each use, so the file always belongs to the running application.
     */
    private SharedPreferences sp() {
        return BaseApplication.instance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * commit blocks until the write reaches disk, and its success flag is dropped here. apply
     * returns at once and writes in the background. Either way, later reads see the new value at
     * once.
     */
    private void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(@NonNull String key, String value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, String value, boolean isCommit) {
        // A separate editor per call, so a run of puts is a run of separate saves rather than one
        // batch.
        save(sp().edit().putString(key, value), isCommit);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void put(@NonNull String key, int value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, int value, boolean isCommit) {
        save(sp().edit().putInt(key, value), isCommit);
    }

    public int getInt(@NonNull String key) {
        // A stored -1 reads the same as a missing key; use contains or pass a distinct default to
        // tell them apart.
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void put(@NonNull String key, long value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, long value, boolean isCommit) {
        save(sp().edit().putLong(key, value), isCommit);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public void put(@NonNull String key, float value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, float value, boolean isCommit) {
        save(sp().edit().putFloat(key, value), isCommit);
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }

    public void put(@NonNull String key, boolean value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, boolean value, boolean isCommit) {
        save(sp().edit().putBoolean(key, value), isCommit);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void put(@NonNull String key, Set<String> value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, Set<String> value, boolean isCommit) {
        save(sp().edit().putStringSet(key, value), isCommit);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // The fallback is an immutable empty set, so adding to the result for a missing key throws
        // UnsupportedOperationException.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return sp().getStringSet(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        // Gives every entry of this file. Values keep their stored types, so callers have to check
        // each one with instanceof.
        return sp().getAll();
    }

    public boolean contains(@NonNull String key) {
        return sp().contains(key);
    }

    public void remove(@NonNull String key) {
        remove(key, false);
    }

    public void remove(@NonNull String key, boolean isCommit) {
        save(sp().edit().remove(key), isCommit);
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean isCommit) {
        // Removes every key of this file only; other files are untouched.
        save(sp().edit().clear(), isCommit);
    }
}
