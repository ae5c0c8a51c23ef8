package com.dorrivik.wujigou.app;

import android.app.Application;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
        // SmartRefreshLayout v2 has no header or footer of its own, and without them it never
        // refreshes or loads more: every refresh layout gets the plain ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        GlobalFun.sCachePath = getCacheDir().getAbsolutePath();
        // The login, the privacy consent and the location live in their own file, so clearing the
        // cache (SPUtils.getInstance().clear() in SetActivity) leaves them.
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("wujigou"));
        GlobalFun.refreshLoginState();
        GlobalFun.refreshLocation(SPStaticUtils.getString("longitude"), SPStaticUtils.getString("latitude"));
    }
}
