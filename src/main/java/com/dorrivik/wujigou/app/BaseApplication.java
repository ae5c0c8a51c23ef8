package com.dorrivik.wujigou.app;

import android.app.Application;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.utils.SPStaticUtils;

/**
 * The application: keeps its instance for code that needs a Context outside a screen, and loads
 * the stored login and location into GlobalFun.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        GlobalFun.sCachePath = getCacheDir().getAbsolutePath();
        GlobalFun.refreshLoginState();
        GlobalFun.refreshLocation(SPStaticUtils.getString("longitude"), SPStaticUtils.getString("latitude"));
    }
}
