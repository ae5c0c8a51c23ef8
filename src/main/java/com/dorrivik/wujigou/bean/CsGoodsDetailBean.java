/*
 * Carries one goods item's detail: its shop, cart totals, flash-sale timing and prices, images and
 * SKU list, as plain fields with paired getters and setters. No method derives or checks a value.
 * Each getter returns exactly what its setter last stored, or the Java default when nothing was
 * set. Almost every value is a String, prices and counts included, so callers must parse text
 * before comparing or adding. shopCollect and isCollect are ints that read 0 until set.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class CsGoodsDetailBean extends BaseBean {

    private String goodsId;
    private String goodsName;
    /**
     * distribut, disstate, allowNo and disfee are kept as raw strings, and this class defines no
     * allowed values for them. Their meaning has to come from whatever fills the bean.
     */
    private String distribut;
    private String disstate;
    private String allowNo;
    private String disfee;
    /**
     * The sales count is held as text, so it must go through a number parse before sorting or
     * comparing. Integer.parseInt throws on an empty or null value.
     */
    private String goodsSales;//销售量

    private String goodsUnit;
    /**
     * maxbuynum is also a string, so a caller enforcing a purchase cap must parse it first; a
     * missing value arrives as null.
     */
    private String maxbuynum;
    private String goodsState;//商品状态
    private String agtstate;
    private String shopDistance;//店铺距离
    private String shopCartNum;
    private String shopCartSum;
    /**
     * shopCollect and isCollect are the only int flags in the class. Unlike the string fields they
     * cannot be null, so an absent value looks the same as 0.
     */
    private int shopCollect;//是否收藏店铺
    private int isCollect;//是否收藏商品
    private String shareUrl;

    private String shopAddr;
    private String shopId;
    private String shopLogo;
    private String shopName;

    private String shopScore;
    private String shopRate;
    private String goodsDesc;
    private String detail;
    private String shopPhone;
    private String shopRcToken;
    /**
     * Because the flag is a String, compare it with equals. For example, "1".equals(flag) is
     * simply false when the flag is null, where calling flag.equals would throw.
     */
    private String sellOffLimitFlag;//秒杀状态标识 0已结束 1 正在进行中 2未开始
    /**
     * The start and end times are stored as text, with no format enforced here. Code that decides
     * whether the current moment falls inside the window must parse both using the format the data
     * uses.
     */
    private String actStartTime;//秒杀开始时间
    private String actEndTime;//秒杀结束时间
    /**
     * The original, flash-sale and group prices are stored independently and none is derived from
     * another. Nothing here ensures the flash-sale or group price is below the original.
     */
    private String goodsOrigPrice;//原价
    private String goodsLimitPrice;//秒杀价
    private String goodsMinPrice;//拼团价

    private String goodsNotes;//注释
    /**
     * The image and SKU lists are stored as the same references passed to the setters and returned
     * the same way, so changing a returned list changes what this bean holds. Either list is null
     * when unset.
     */
    private List<String> goodsImg;
    private List<GoodsSku> goodsSku;

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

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

    public String getAllowNo() {
        return allowNo;
    }

    public void setAllowNo(String allowNo) {
        this.allowNo = allowNo;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public void setShopCollect(int shopCollect) {
        this.shopCollect = shopCollect;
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

    public String getAgtstate() {
        return agtstate;
    }

    public void setAgtstate(String agtstate) {
        this.agtstate = agtstate;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    public void setShopDistance(String shopDistance) {
        this.shopDistance = shopDistance;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getMaxbuynum() {
        return maxbuynum;
    }

    public void setMaxbuynum(String maxbuynum) {
        this.maxbuynum = maxbuynum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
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

    public String getShopRate() {
        return shopRate;
    }

    public void setShopRate(String shopRate) {
        this.shopRate = shopRate;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getSellOffLimitFlag() {
        return sellOffLimitFlag;
    }

    public void setSellOffLimitFlag(String sellOffLimitFlag) {
        this.sellOffLimitFlag = sellOffLimitFlag;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public String getGoodsLimitPrice() {
        return goodsLimitPrice;
    }

    public void setGoodsLimitPrice(String goodsLimitPrice) {
        this.goodsLimitPrice = goodsLimitPrice;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public String getGoodsOrigPrice() {
        return goodsOrigPrice;
    }

    public void setGoodsOrigPrice(String goodsOrigPrice) {
        this.goodsOrigPrice = goodsOrigPrice;
    }

    public String getGoodsMinPrice() {
        return goodsMinPrice;
    }

    public void setGoodsMinPrice(String goodsMinPrice) {
        this.goodsMinPrice = goodsMinPrice;
    }

    public String getGoodsNotes() {
        return goodsNotes;
    }

    public void setGoodsNotes(String goodsNotes) {
        this.goodsNotes = goodsNotes;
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
}
