/*
 * Replacement for com.luck.picture.lib.tools.ScreenUtils (PictureSelector v2): the screen width
 * of the display the context shows on. Called members only.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
