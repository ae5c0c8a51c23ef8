/*
 * One line of a checkout request: which goods and which sku, how many, and a goodsType and
 * commoditycode. It is Serializable, so a list of these can be written out as a whole object.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;

/**
 * 结算的一件商品（购物车、立即购买），作为 goodsList 的元素发送
 */
public class GoodsAndSkuList implements Serializable {

    private String skuId;
    /**
     * The quantity is a string rather than an int, so a quantity of 3 is stored as "3".
     */
    private String goodsBuyNum;
    private String goodsId;
    /**
     * goodsType is the only int field here and reads 0 when never set.
     */
    private int goodsType;
    private String commoditycode;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(String goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getCommoditycode() {
        return commoditycode;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }
}
