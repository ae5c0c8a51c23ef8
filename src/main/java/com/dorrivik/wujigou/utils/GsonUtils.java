package com.dorrivik.wujigou.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for request bodies; null values are left out of the JSON.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
