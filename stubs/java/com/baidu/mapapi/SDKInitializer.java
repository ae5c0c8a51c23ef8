/*
 * Plain stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, a renderer): records that the
 * SDK was initialised and the coordinate type; the stand-in map needs nothing else. Called
 * members only.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;
    private static CoordType sCoordType = CoordType.GCJ02;

    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        sCoordType = type;
    }
}
