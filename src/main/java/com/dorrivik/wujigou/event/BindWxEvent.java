/*
 * Wraps one BindWxBean as an event; the constructor stores the reference it is given, and the
 * setter can replace it later.
 */
package com.dorrivik.wujigou.event;

import com.dorrivik.wujigou.bean.BindWxBean;

public class BindWxEvent {

    private BindWxBean bindWxBean;

    public BindWxEvent(BindWxBean bindWxBean) {
        this.bindWxBean = bindWxBean;
    }

    public BindWxBean getBindWxBean() {
        return bindWxBean;
    }

    public void setBindWxBean(BindWxBean bindWxBean) {
        this.bindWxBean = bindWxBean;
    }
}
