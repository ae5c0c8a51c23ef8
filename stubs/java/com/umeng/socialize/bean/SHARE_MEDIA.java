/*
 * Plain stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK): the platforms.
 * Called members only.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
