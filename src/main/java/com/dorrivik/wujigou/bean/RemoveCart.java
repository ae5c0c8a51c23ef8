/*
 * Identifies one cart line to delete by shop, goods and sku; the object holds only these ids and
 * no quantity.
 */
package com.dorrivik.wujigou.bean;

/**
 * 要从购物车删除的一行：skuId 为规格 id，或扫码商品的 commoditycode
 */
public class RemoveCart {

    private String shopId;
    private String goodsId;
    /**
     * This field can hold either kind of value described above, and nothing in the object says
     * which kind it is.
     */
    private String skuId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
