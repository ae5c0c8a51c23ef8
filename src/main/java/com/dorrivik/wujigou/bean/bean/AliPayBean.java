/*
 * Carries one Alipay order reply whose data is a single string, stored and returned unchanged.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 支付宝下单：data 为 PayTask.payV2 的订单串
 */
public class AliPayBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
