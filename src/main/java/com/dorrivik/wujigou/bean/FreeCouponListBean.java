/*
 * Describes one coupon as plain fields with getters and setters and no logic. Amounts, description
 * and time are held as text, and state, type and goodsType as integer codes. Each coupon carries
 * both freeCouponId and userCouponId, stored separately, so a caller must pick the id the
 * operation needs.
 */
package com.dorrivik.wujigou.bean;

public class FreeCouponListBean {

    private String freeCouponId;
    private String fullSubPrice;
    private String freeCouponPrice;
    private String freeCouponDesc;
    private String freeCouponTime;
    /**
     * state and type are ints with no codes defined here. An unset field reads 0, which looks the
     * same as a coupon actually sent with 0.
     */
    private int state;
    /**
     * mcstate is text while state is an int, so mcstate is compared with equals. For example,
     * "3".equals(mcstate) picks out an expired coupon and stays false for null.
     */
    private String mcstate;//优惠券状态 1启用/正常 2停用 0未开始 3过期 （用户优惠券已失效）
    private int type;
    private String goodsId;
    private String userCouponId;// 用户优惠券id


    /**
     * goodsType reads 0 when unset, which falls outside the listed codes 1 to 3.
     */
    private int goodsType;//优惠卷类型，1满减券，2商品券，3无门槛抵用券

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getFreeCouponId() {
        return freeCouponId;
    }

    public void setFreeCouponId(String freeCouponId) {
        this.freeCouponId = freeCouponId;
    }

    public String getFullSubPrice() {
        return fullSubPrice;
    }

    public void setFullSubPrice(String fullSubPrice) {
        this.fullSubPrice = fullSubPrice;
    }

    public String getFreeCouponPrice() {
        return freeCouponPrice;
    }

    public void setFreeCouponPrice(String freeCouponPrice) {
        this.freeCouponPrice = freeCouponPrice;
    }

    public String getFreeCouponDesc() {
        return freeCouponDesc;
    }

    public void setFreeCouponDesc(String freeCouponDesc) {
        this.freeCouponDesc = freeCouponDesc;
    }

    public String getFreeCouponTime() {
        return freeCouponTime;
    }

    public void setFreeCouponTime(String freeCouponTime) {
        this.freeCouponTime = freeCouponTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMcstate() {
        return mcstate;
    }

    public void setMcstate(String mcstate) {
        this.mcstate = mcstate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
