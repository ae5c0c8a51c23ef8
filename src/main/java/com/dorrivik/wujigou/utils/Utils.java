package com.dorrivik.wujigou.utils;

import android.app.Application;
import android.text.TextUtils;

import com.dorrivik.wujigou.app.BaseApplication;

/**
 * The running Application for code that holds no Context of its own, and the version compare
 * the settings screen uses.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The Application instance, set when BaseApplication starts.
     */
    public static Application getApp() {
        return BaseApplication.instance();
    }

    /**
     * Compares two dotted version names part by part as numbers: -1 when version1 is older, 1 when
     * it is newer, 0 when equal. Missing parts count as 0, so "1.2" equals "1.2.0"; a part that is
     * not a number compares as text. An empty version is older than any other.
     */
    public static int compareVersion(String version1, String version2) {
        boolean empty1 = TextUtils.isEmpty(version1);
        boolean empty2 = TextUtils.isEmpty(version2);
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        }
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        int count = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < count; i++) {
            String p1 = i < parts1.length ? parts1[i].trim() : "0";
            String p2 = i < parts2.length ? parts2[i].trim() : "0";
            int diff;
            try {
                diff = Long.compare(Long.parseLong(p1.isEmpty() ? "0" : p1), Long.parseLong(p2.isEmpty() ? "0" : p2));
            } catch (NumberFormatException e) {
                diff = p1.compareTo(p2);
            }
            if (diff != 0) {
                return diff < 0 ? -1 : 1;
            }
        }
        return 0;
    }
}
