/*
 * Holds one SKU choice: its description, price text, id, a selection flag and two counts, skuNum
 * and goodsBuyNum. The class never links the two counts, so updating one leaves the other as it
 * was.
 */
package com.dorrivik.wujigou.bean;

public class GoodsSkuBean {

    /**
     * On a new object isSkuSelect is false and both counts are 0. goodsCurPrice is text and must
     * be parsed before it is used in a sum.
     */
    private boolean isSkuSelect;
    private int skuNum;
    /*原始数量*/
    private int goodsBuyNum;
    //SKU中文名或名称
    private String skuDesc;
    private String goodsCurPrice;


    private String skuId;

    public String getGoodsCurPrice() {
        return goodsCurPrice;
    }

    public void setGoodsCurPrice(String goodsCurPrice) {
        this.goodsCurPrice = goodsCurPrice;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public int getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public boolean isSkuSelect() {
        return isSkuSelect;
    }

    public void setSkuSelect(boolean skuSelect) {
        isSkuSelect = skuSelect;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
