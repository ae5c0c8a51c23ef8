package com.dorrivik.wujigou.utils;

import android.content.Context;

/**
 * Screen facts of the device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The width of the display in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
