/*
 * The BaseBean result fields plus one int count, which reads 0 when never set.
 */
package com.dorrivik.wujigou.bean;

/**
 * 未读消息数
 */
public class MsgStateBean extends BaseBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
