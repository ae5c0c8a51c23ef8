/*
 * Wraps one goods id string in an object of its own, with no other fields.
 */
package com.dorrivik.wujigou.bean;

/**
 * 一个商品 id
 */
public class GoodsId {

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
