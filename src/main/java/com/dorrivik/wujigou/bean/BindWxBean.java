/*
 * Holds one string and, unlike the response beans, no BaseBean result fields.
 */
package com.dorrivik.wujigou.bean;

/**
 * 微信授权（绑定微信）得到的 code
 */
public class BindWxBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
