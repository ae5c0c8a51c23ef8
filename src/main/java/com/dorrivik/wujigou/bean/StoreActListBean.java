/*
 * Holds only the entry's int type, which reads 0 when never set.
 */
package com.dorrivik.wujigou.bean;

/**
 * 店铺页的活动入口：type 6 限时，3 卖咖，10 领券……
 */
public class StoreActListBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
