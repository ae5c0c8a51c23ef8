/*
 * Holds checkout values for one shop's order: shop identity and location, delivery values,
 * discount and deduction amounts, the amount due, and a list of OrderGoodsBean lines. It is
 * Serializable, so a whole instance, including goodsList, can be passed through Java
 * serialization. Every member is a plain field with a getter and setter and nothing is computed,
 * so a displayed total must already be present in payCash.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing fields changes it and makes earlier serialized copies unreadable.
 */
public class ToCsBalanceBean extends BaseBean implements Serializable {

    /**
     * shopId :
     * shopName :
     * tourId : //拼团id
     * goodsList : []
     * takePhoneNum :
     * lng :
     * lat :
     * shopAddr :
     * disstate : 0
     * distributions : 0
     * disCusFee : 0
     * fullPrice : 0
     * fullSubPrice : 0
     * actdesc : 商家配送，不满5元需另付2元配送费
     * couponNum : 0
     * deduIntegral : 0
     * deduInteCash : 0
     * shopTips :
     * payCash : 5
     */


    private String tourId;
    private String shopId;
    private String shopName;
    private String takePhoneNum;
    private String lng;
    private String lat;
    private String shopAddr;
    private String delivCost; //配送费说明
    private String freight;
    /**
     * disstate is an int here while distributions and the amounts are text; the sample gives 0 for
     * each.
     */
    private int disstate;
    private String distributions;
    /**
     * disCusFee, fullPrice and fullSubPrice are text (sample "0" each), so arithmetic on them
     * needs parsing, while the exact digits stay as supplied.
     */
    private String disCusFee;
    private String fullPrice;
    private String fullSubPrice;
    private String actdesc;
    private String couponNum;
    private String deduIntegral;
    private String deduInteCash;
    private String shopTips;
    /**
     * The amount due is text; the sample pairs payCash 5 with an actdesc wording a delivery fee
     * rule, but no code here links the two values.
     */
    private String payCash;
    /**
     * The accessors keep the underscore, as getFre_text and setFre_text.
     */
    private String fre_text;
    private String deadline;
    /**
     * Serializing this object also writes goodsList, so the list and every OrderGoodsBean in it
     * must be Serializable, or writeObject throws NotSerializableException.
     */
    private List<OrderGoodsBean> goodsList;

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getDelivCost() {
        return delivCost;
    }

    public void setDelivCost(String delivCost) {
        this.delivCost = delivCost;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFre_text() {
        return fre_text;
    }

    public void setFre_text(String fre_text) {
        this.fre_text = fre_text;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }
    
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTakePhoneNum() {
        return takePhoneNum;
    }

    public void setTakePhoneNum(String takePhoneNum) {
        this.takePhoneNum = takePhoneNum;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public int getDisstate() {
        return disstate;
    }

    public void setDisstate(int disstate) {
        this.disstate = disstate;
    }

    public String getDistributions() {
        return distributions;
    }

    public void setDistributions(String distributions) {
        this.distributions = distributions;
    }

    public String getDisCusFee() {
        return disCusFee;
    }

    public void setDisCusFee(String disCusFee) {
        this.disCusFee = disCusFee;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getFullSubPrice() {
        return fullSubPrice;
    }

    public void setFullSubPrice(String fullSubPrice) {
        this.fullSubPrice = fullSubPrice;
    }

    public String getActdesc() {
        return actdesc;
    }

    public void setActdesc(String actdesc) {
        this.actdesc = actdesc;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getDeduIntegral() {
        return deduIntegral;
    }

    public void setDeduIntegral(String deduIntegral) {
        this.deduIntegral = deduIntegral;
    }

    public String getDeduInteCash() {
        return deduInteCash;
    }

    public void setDeduInteCash(String deduInteCash) {
        this.deduInteCash = deduInteCash;
    }

    public String getShopTips() {
        return shopTips;
    }

    public void setShopTips(String shopTips) {
        this.shopTips = shopTips;
    }

    public String getPayCash() {
        return payCash;
    }

    public void setPayCash(String payCash) {
        this.payCash = payCash;
    }

    public List<OrderGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

}
