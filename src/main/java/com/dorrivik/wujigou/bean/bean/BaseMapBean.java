/*
 * Holds a reply whose data is an untyped map; every value comes out as Object and must be checked
 * and cast by the caller.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.Map;

/**
 * data 为任意键值，如发送验证码返回的 key
 */
public class BaseMapBean extends BaseBean {

    private Map<String,Object> data;

    public Map<String,Object> getData() {
        return data;
    }

    public void setData(Map<String,Object> data) {
        this.data = data;
    }
}
