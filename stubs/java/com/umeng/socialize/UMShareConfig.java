/*
 * Plain stand-in for com.umeng.socialize.UMShareConfig (Umeng share SDK): sign-in settings, kept.
 * Called members only.
 */
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
