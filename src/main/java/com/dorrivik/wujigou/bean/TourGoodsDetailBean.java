/*
 * Holds one goods item's detail values together with its shop, tour and delivery values: prices,
 * sales, the image, SKU and tour lists, shop contact and location, and cart totals. Every member
 * is a field with a getter and setter and nothing is derived, so readers see exactly what was set.
 * The class is Serializable, so serializing an instance also carries its goodsSku and tourList
 * lists.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页
 */
public class TourGoodsDetailBean extends BaseBean implements Serializable {

    /**
     * goodsId:
     * goodsName:
     * goodsSales:
     * goodsUnit:
     * shopId:
     * shopCartSum:
     * shopCartNum:
     * shareUrl:
     * goodsDesc:
     * isCollect:
     * shopLogo:
     * shopName:
     * shopScore:
     * shopPhone:
     * shopRcToken:
     * skuId:
     * goodsCurPrice:
     * goodsCostPrice:
     * tourGroupNum:
     * tourNum:
     * tourTime:
     * shopAddr:
     * shopDistance:
     * goodsState:
     * goodsImg: []
     * goodsSku: []  规格
     * tourList: [] 活动
     * shopCollect:0
     * distribut:0 //0不支持外卖1支持
     * disstate:0
     * disfee:0
     * shopRate:0
     */

    private String goodsId;
    private String goodsName;
    private String goodsSales;
    private String goodsUnit;
    private String shareUrl;
    private String goodsDesc;
    /**
     * isCollect and shopCollect are separate int fields that default to 0 when unset; nothing here
     * keeps them in step.
     */
    private int isCollect;
    private String shopId;
    private String shopLogo;
    private String shopName;
    private String shopScore;
    private int shopCollect;
    private String shopPhone;
    private String shopRcToken;
    private String skuId;
    /**
     * goodsCurPrice and goodsCostPrice are text here but ints in TourGroupInfoBean's SKU entries,
     * so moving a price between the two needs parsing, and a fractional part cannot survive the
     * move to int.
     */
    private String goodsCurPrice;
    private String goodsCostPrice;
    /**
     * tourGroupNum, tourNum and tourTime are all text; any count or time comparison needs parsing
     * first, with a null check.
     */
    private String tourGroupNum;
    private String tourNum;
    private String tourTime;
    private String shopAddr;
    private String shopDistance;
    /**
     * The same cart pair that ShopDetailBean holds, also as text.
     */
    private String shopCartNum;
    private String shopCartSum;
    private String goodsState;
    /**
     * Each image is a plain string, unlike ShopDetailBeans, which wraps its brief images in
     * ImgBean, so image lists from the two beans are not interchangeable.
     */
    private List<String> goodsImg;
    /**
     * Serializing this bean also writes goodsSku and tourList, so every element of both lists must
     * be Serializable.
     */
    private List<GoodsSku> goodsSku;
    private List<TourListBean> tourList;
    /**
     * Text, so a check for the value 1 from the sample must be written as
     * "1".equals(getDistribut()), which gives false for null instead of throwing.
     */
    private String distribut;
    /**
     * disstate is a String here but an int in ShopDetailBeans and ToCsBalanceBean; copying it
     * across needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String disstate;
    private String disfee;
    private String shopRate;

    public String getDistribut() {
        return distribut;
    }

    public void setDistribut(String distribut) {
        this.distribut = distribut;
    }

    public String getDisstate() {
        return disstate;
    }

    public void setDisstate(String disstate) {
        this.disstate = disstate;
    }

    public String getDisfee() {
        return disfee;
    }

    public void setDisfee(String disfee) {
        this.disfee = disfee;
    }

    public String getShopRate() {
        return shopRate;
    }

    public void setShopRate(String shopRate) {
        this.shopRate = shopRate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSales() {
        return goodsSales;
    }

    public void setGoodsSales(String goodsSales) {
        this.goodsSales = goodsSales;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopRcToken() {
        return shopRcToken;
    }

    public void setShopRcToken(String shopRcToken) {
        this.shopRcToken = shopRcToken;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public void setShopCollect(int shopCollect) {
        this.shopCollect = shopCollect;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    public void setShopDistance(String shopDistance) {
        this.shopDistance = shopDistance;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsCurPrice() {
        return goodsCurPrice;
    }

    public void setGoodsCurPrice(String goodsCurPrice) {
        this.goodsCurPrice = goodsCurPrice;
    }

    public String getGoodsCostPrice() {
        return goodsCostPrice;
    }

    public void setGoodsCostPrice(String goodsCostPrice) {
        this.goodsCostPrice = goodsCostPrice;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getTourGroupNum() {
        return tourGroupNum;
    }

    public void setTourGroupNum(String tourGroupNum) {
        this.tourGroupNum = tourGroupNum;
    }

    public String getTourNum() {
        return tourNum;
    }

    public void setTourNum(String tourNum) {
        this.tourNum = tourNum;
    }

    public String getTourTime() {
        return tourTime;
    }

    public void setTourTime(String tourTime) {
        this.tourTime = tourTime;
    }

    public String getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(String shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public String getShopCartSum() {
        return shopCartSum;
    }

    public void setShopCartSum(String shopCartSum) {
        this.shopCartSum = shopCartSum;
    }

    /**
     * Returns the stored list itself, not a copy, and null until a list is set.
     */
    public List<String> getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(List<String> goodsImg) {
        this.goodsImg = goodsImg;
    }

    public List<GoodsSku> getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(List<GoodsSku> goodsSku) {
        this.goodsSku = goodsSku;
    }

    public List<TourListBean> getTourList() {
        return tourList;
    }

    public void setTourList(List<TourListBean> tourList) {
        this.tourList = tourList;
    }
}
