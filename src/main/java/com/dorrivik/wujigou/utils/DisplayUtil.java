package com.dorrivik.wujigou.utils;

import android.content.Context;

/**
 * dp to px with the density of the given Context.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
