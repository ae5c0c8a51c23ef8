package com.dorrivik.wujigou;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrivik.wujigou.app.BaseApplication;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.utils.SPStaticUtils;

/**
 * App-wide state: the login and the location, kept in SharedPreferences (SPStaticUtils) and cached
 * here. LoginActivity writes the login keys and then calls refreshLoginState; WelcomeActivity writes
 * the location keys and calls refreshLocation; BaseApplication loads both at start.
 */
public class GlobalFun {

    /**
     * 缓存目录，设置页面计算大小和清除缓存；BaseApplication sets it at start
     */
    public static String sCachePath;

    private static boolean sLogin;
    private static String sUserId = "";
    private static String sLng = "";
    private static String sLat = "";

    public static Context getContext() {
        return BaseApplication.instance();
    }

    public static Handler getHandler() {
        return Store.getHandler();
    }

    /**
     * true once the privacy dialog has been accepted
     */
    public static boolean isFirstLogin() {
        return SPStaticUtils.getBoolean(Constants.isFirstLogin);
    }

    public static void setFirstLogin(boolean firstLogin) {
        SPStaticUtils.put(Constants.isFirstLogin, firstLogin);
    }

    /**
     * 是否已有定位（区县）
     */
    public static boolean isLocation() {
        return !TextUtils.isEmpty(SPStaticUtils.getString("town"));
    }

    public static void refreshLocation(String lng, String lat) {
        sLng = lng;
        sLat = lat;
    }

    public static String getLng() {
        return sLng;
    }

    public static String getLat() {
        return sLat;
    }

    public static boolean isLogin() {
        return sLogin;
    }

    public static String getUserId() {
        return sUserId;
    }

    /**
     * Reads the login keys again after LoginActivity stored them.
     */
    public static void refreshLoginState() {
        sLogin = SPStaticUtils.getBoolean(Constants.IS_LOGIN);
        sUserId = SPStaticUtils.getString("userId");
    }

    public static String getRcToken() {
        return SPStaticUtils.getString(Constants.RC_TOKEN);
    }

    public static void setRcToken(String rcToken) {
        SPStaticUtils.put(Constants.RC_TOKEN, rcToken);
    }

    /**
     * 退出登录：清除本地保存的登录信息
     */
    public static void logout() {
        String[] keys = {Constants.token, Constants.refreshToken, "userId", Constants.IS_LOGIN,
                Constants.USER_PHONE, Constants.NICK_NAME, Constants.USER_ICON, Constants.RC_TOKEN,
                Constants.loginType, Constants.loginUserName};
        for (String key : keys) {
            SPStaticUtils.remove(key);
        }
        refreshLoginState();
    }
}
