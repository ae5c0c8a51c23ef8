/*
 * Static access to SPUtils key-value storage. Every accessor comes in a short form that uses a
 * shared default instance and a long form that takes an explicit SPUtils. Each short form calls
 * getDefaultSPUtils and then delegates to the matching long form. The long form passes key, value,
 * default and isCommit unchanged to the same-named SPUtils method. The default is whatever
 * setDefaultSPUtils last stored, or SPUtils.getInstance() while nothing is stored.
 */
package com.dorrivik.wujigou.utils;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public final class SPStaticUtils {

    /**
     * Instance installed through setDefaultSPUtils. While it is null, every short form falls back
     * to SPUtils.getInstance().
     */
    private static SPUtils sDefaultSPUtils;

    /**
     * Takes effect for short-form calls made after it returns. Passing null restores the fallback
     * to SPUtils.getInstance(), because getDefaultSPUtils checks this field on every call.
     */
    public static void setDefaultSPUtils(final SPUtils spUtils) {
        sDefaultSPUtils = spUtils;
    }

    /**
     * The overload is chosen by the static type of value. A char or short argument widens to the
     * int form, and a double matches no form. A bare null is ambiguous between the String and
     * Set<String> forms and needs a cast.
     */
    public static void put(@NonNull final String key, final String value) {
        put(key, value, getDefaultSPUtils());
    }

    /**
     * isCommit is not interpreted here; it reaches SPUtils.put exactly as given.
     */
    public static void put(@NonNull final String key,
                           final String value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    /**
     * The missing-key result of the one-argument getters is left entirely to SPUtils. Use the
     * two-argument form when the caller needs a specific fallback value.
     */
    public static String getString(@NonNull final String key) {
        return getString(key, getDefaultSPUtils());
    }

    public static String getString(@NonNull final String key, final String defaultValue) {
        return getString(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Same delegation chain as the String form: default instance first, then the long form, then
     * SPUtils.put.
     */
    public static void put(@NonNull final String key, final int value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final int value, final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    /**
     * Reads through the default instance, so the result depends on which SPUtils was current at
     * the moment of the call.
     */
    public static int getInt(@NonNull final String key) {
        return getInt(key, getDefaultSPUtils());
    }

    public static int getInt(@NonNull final String key, final int defaultValue) {
        return getInt(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final long value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final long value, final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static long getLong(@NonNull final String key) {
        return getLong(key, getDefaultSPUtils());
    }

    public static long getLong(@NonNull final String key, final long defaultValue) {
        return getLong(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final float value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final float value, final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static float getFloat(@NonNull final String key) {
        return getFloat(key, getDefaultSPUtils());
    }

    public static float getFloat(@NonNull final String key, final float defaultValue) {
        return getFloat(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final boolean value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final boolean value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, getDefaultSPUtils());
    }

    public static boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return getBoolean(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * The set is handed on as given; copying or storing it is left to SPUtils.
     */
    public static void put(@NonNull final String key, final Set<String> value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final Set<String> value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static Set<String> getStringSet(@NonNull final String key) {
        return getStringSet(key, getDefaultSPUtils());
    }

    public static Set<String> getStringSet(@NonNull final String key, final Set<String> defaultValue) {
        return getStringSet(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Returns whatever SPUtils.getAll gives for the default store. The wildcard value type means
     * callers must cast each entry to the type they stored.
     */
    public static Map<String, ?> getAll() {
        return getAll(getDefaultSPUtils());
    }

    /**
     * Lets a caller tell a missing key apart from one whose stored value happens to equal the
     * default passed to a getter.
     */
    public static boolean contains(@NonNull final String key) {
        return contains(key, getDefaultSPUtils());
    }

    public static void remove(@NonNull final String key) {
        remove(key, getDefaultSPUtils());
    }

    /**
     * Like the put forms, isCommit is only forwarded to SPUtils.remove.
     */
    public static void remove(@NonNull final String key, final boolean isCommit) {
        remove(key, isCommit, getDefaultSPUtils());
    }

    /**
     * Acts on the default instance only. Stores reached by passing another SPUtils to the long
     * forms are not touched.
     */
    public static void clear() {
        clear(getDefaultSPUtils());
    }

    public static void clear(final boolean isCommit) {
        clear(isCommit, getDefaultSPUtils());
    }

    // 实现SharePreference调用
    public static void put(@NonNull final String key,
                           final String value,
                           final SPUtils spUtils) {
        // Each long form calls spUtils directly with no fallback. Passing a null instance throws
        // NullPointerException instead of using the default.
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final String value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    /**
     * The short getString(key) ends here, with the default instance passed in as spUtils.
     */
    public static String getString(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getString(key);
    }

    public static String getString(@NonNull final String key,
                                   final String defaultValue,
                                   final SPUtils spUtils) {
        return spUtils.getString(key, defaultValue);
    }

    public static void put(@NonNull final String key, final int value, final SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final int value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static int getInt(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getInt(key);
    }

    public static int getInt(@NonNull final String key, final int defaultValue, final SPUtils spUtils) {
        return spUtils.getInt(key, defaultValue);
    }

    public static void put(@NonNull final String key, final long value, final SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final long value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static long getLong(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getLong(key);
    }

    public static long getLong(@NonNull final String key,
                               final long defaultValue,
                               final SPUtils spUtils) {
        return spUtils.getLong(key, defaultValue);
    }

    public static void put(@NonNull final String key, final float value, final SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final float value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static float getFloat(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getFloat(key);
    }

    public static float getFloat(@NonNull final String key,
                                 final float defaultValue,
                                 final SPUtils spUtils) {
        return spUtils.getFloat(key, defaultValue);
    }

    public static void put(@NonNull final String key, final boolean value, final SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final boolean value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static boolean getBoolean(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getBoolean(key);
    }

    public static boolean getBoolean(@NonNull final String key,
                                     final boolean defaultValue,
                                     final SPUtils spUtils) {
        return spUtils.getBoolean(key, defaultValue);
    }

    public static void put(@NonNull final String key, final Set<String> value, final SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final Set<String> value,
                           final boolean isCommit,
                           final SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static Set<String> getStringSet(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.getStringSet(key);
    }

    public static Set<String> getStringSet(@NonNull final String key,
                                           final Set<String> defaultValue,
                                           final SPUtils spUtils) {
        return spUtils.getStringSet(key, defaultValue);
    }

    /**
     * Gives the full mapping of the given instance, not of the default store.
     */
    public static Map<String, ?> getAll(final SPUtils spUtils) {
        return spUtils.getAll();
    }

    public static boolean contains(@NonNull final String key, final SPUtils spUtils) {
        return spUtils.contains(key);
    }

    public static void remove(@NonNull final String key, final SPUtils spUtils) {
        spUtils.remove(key);
    }

    public static void remove(@NonNull final String key,
                              final boolean isCommit,
                              final SPUtils spUtils) {
        spUtils.remove(key, isCommit);
    }

    /**
     * Clears only the store behind the spUtils passed in.
     */
    public static void clear(final SPUtils spUtils) {
        spUtils.clear();
    }

    public static void clear(final boolean isCommit, final SPUtils spUtils) {
        spUtils.clear(isCommit);
    }

    /**
     * Resolved on every call rather than cached, so a later setDefaultSPUtils takes effect on the
     * next access.
     */
    private static SPUtils getDefaultSPUtils() {
        return sDefaultSPUtils == null ? SPUtils.getInstance() : sDefaultSPUtils;
    }

}
