/*
 * Holds the pair returned by a token refresh; the snake_case field names line up with the response
 * keys, and both fields stay null if the body lacks them.
 */
package com.dorrivik.wujigou.bean.bean;

/**
 * sys/refresh_token 的原始应答（无 result 外壳）
 */
public class RefreshTokenBean {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
