/*
 * Wraps a single address reply, reusing the row type of MyAddrListBean, so changes to that row
 * type change how this reply is read.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 一条收货地址，与地址列表的行同形
 */
public class AddressInfoBean extends BaseBean {

    private MyAddrListBean.DataBeanX.AddrListBean data;

    public MyAddrListBean.DataBeanX.AddrListBean getData() {
        return data;
    }

    public void setData(MyAddrListBean.DataBeanX.AddrListBean data) {
        this.data = data;
    }
}
