/*
 * Holds one chosen SKU and its quantity. getSkuId and setSkuId use goodSkuId, while getGoodsBuyNum
 * and setGoodsBuyNum use joinnum, which stays 0 until set.
 */
package com.dorrivik.wujigou.bean.bean;

public class SelectGoodsSku {

    private String goodSkuId;
    private String commoditycode;
    private int joinnum;

    public String getSkuId() {
        return goodSkuId;
    }

    public void setSkuId(String goodSkuId) {
        this.goodSkuId = goodSkuId;
    }

    public int getGoodsBuyNum() {
        return joinnum;
    }

    public void setGoodsBuyNum(int joinnum) {
        this.joinnum = joinnum;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    public String getCommoditycode() {
        return commoditycode;
    }
}
