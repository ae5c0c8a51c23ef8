/*
 * Pairs a goods id with its subtotal in fen, both as strings, e.g. "1999" for 19.99 yuan.
 */
package com.dorrivik.wujigou.bean;

/**
 * 下单商品及其小计（分），用于挑选可用优惠券
 */
public class usefulCouponGoodsList {

    private String goodsId;
    private String amount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
