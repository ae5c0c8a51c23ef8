/*
 * Wraps a response whose only added field is the new avatar address, kept as a plain string.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 上传头像：data 为头像地址
 */
public class HeadUrlBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
