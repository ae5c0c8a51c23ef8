package com.dorrivik.wujigou.event;

/**
 * Posted by the WeChat callback screen with the authorization code of a WeChat login; an empty
 * code means the user cancelled or was refused.
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
