/*
 * Plain stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics service): reports go
 * nowhere. Called members only.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** Sends nothing. */
    public static void reportError(Context context, Throwable error) {
    }
}
