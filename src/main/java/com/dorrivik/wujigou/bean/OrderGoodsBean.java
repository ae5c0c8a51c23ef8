/*
 * Describes one goods line of an order as plain fields. It implements Serializable, and every
 * field is a String or an int, so the whole object can go through Java object serialization.
 * Quantities, prices, the deduction ratio and the cost price are all text, so callers parse them
 * before doing arithmetic.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {

    private String goodsId;//商品id
    private String goodsImg; //商品图片链接
    private String goodsName; //商品名称
    private String skuId;//商品规格id
    private String skuDesc;//商品规格名称
    /**
     * The field name starts with a capital S while its accessors use getSellOffLimitFlag and
     * setSellOffLimitFlag. The setter assigns it without this. because the parameter starts
     * lowercase and so names a different variable.
     */
    private String SellOffLimitFlag;//秒杀状态标识 0已结束 1 正在进行中 2未开始
    private String goodsLimitPrice;//秒杀价
    private String goodsCurPrice;//商品价格
    private String goodsUnit; //商品单位
    /**
     * Here the quantity is a String, while the cart line and SKU beans hold goodsBuyNum as an int.
     * Moving a value between them needs String.valueOf one way and Integer.parseInt the other, and
     * parseInt throws on empty or non-numeric text.
     */
    private String goodsBuyNum;  //商品数量
    private String goodsState;

    /**
     * csType is a String here, so "1".equals(csType) is true only for the flash-sale code and
     * false when the value is null.
     */
    private String csType; //商品类型 0普通商品 1秒杀商品

    private String actdesc; //0 未开始 1 进行中 4 已下架(秒杀)
    private String saleNum;
    /**
     * The class declares a getter but no setter for wstype, so it reads 0 on any instance filled
     * only through these methods.
     */
    private int wstype;//1 有起批量 无进货价 2 有起批量 有进货价
    private String pfgTypeId2;//分类id
    /**
     * deduRatio and goodsCostPrice are text, and no method here applies the ratio to a price. Any
     * deduction has to be worked out by the caller after parsing both values.
     */
    private String deduRatio;//扣点比例
    private String goodsCostPrice;//商品进货价
    public String getGoodsCostPrice() {
        return goodsCostPrice;
    }

    public void setGoodsCostPrice(String goodsCostPrice) {
        this.goodsCostPrice = goodsCostPrice;
    }

    public String getSellOffLimitFlag() {
        return SellOffLimitFlag;
    }

    public void setSellOffLimitFlag(String sellOffLimitFlag) {
        SellOffLimitFlag = sellOffLimitFlag;
    }

    public String getGoodsLimitPrice() {
        return goodsLimitPrice;
    }

    public void setGoodsLimitPrice(String goodsLimitPrice) {
        this.goodsLimitPrice = goodsLimitPrice;
    }

    public String getDeduRatio() {
        return deduRatio;
    }

    public void setDeduRatio(String deduRatio) {
        this.deduRatio = deduRatio;
    }

    public String getPfgTypeId2() {
        return pfgTypeId2;
    }

    public void setPfgTypeId2(String pfgTypeId2) {
        this.pfgTypeId2 = pfgTypeId2;
    }

    public String getCsType() {
        return csType;
    }

    public void setCsType(String csType) {
        this.csType = csType;
    }

    public String getActdesc() {
        return actdesc;
    }

    public void setActdesc(String actdesc) {
        this.actdesc = actdesc;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public String getGoodsCurPrice() {
        return goodsCurPrice;
    }

    public void setGoodsCurPrice(String goodsCurPrice) {
        this.goodsCurPrice = goodsCurPrice;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(String goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public int getWstype() {
        return wstype;
    }
}
