/*
 * Checks a phone-number string against a fixed pattern and reads the app's own version name and
 * code from PackageManager for the current package.
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class OtherUtils {

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;

        // The whole string must be 11 digits: one of the listed three-digit prefixes followed by
        // exactly eight digits. A 13x prefix plus eight digits matches, and anything with a
        // leading + or country code fails.
        String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(16[0-9])|(18[0-9])|(19[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        return mobiles.matches(telRegex);
    }


    public static String getAppVersionName(Context context) {
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            // A null or empty name returns ""; if the lookup throws, the error is logged and "" is
            // still returned because versionName was never reassigned.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }



    public static int getAppVersionCode(Context context) throws Exception {

        // Unlike getAppVersionName, a lookup failure here propagates to the caller as an
        // exception.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(
                context.getPackageName(), 0);
        return packInfo.versionCode;
    }

}
