package com.dorrivik.wujigou;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.wujigou.app.BaseApplication;

/**
 * The app context and a Handler on the main thread, for code that has neither at hand.
 */
public class Store {

    public static Context getContext() {
        return BaseApplication.instance();
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
