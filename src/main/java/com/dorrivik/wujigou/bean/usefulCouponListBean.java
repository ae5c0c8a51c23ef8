/*
 * Holds one page of a coupon-list result. totalPage gives the page count and couponList holds the
 * entries. Each entry is a CouponListBean with display data (image, description, time) and price
 * fields for different coupon kinds, all stored as strings. The class inherits whatever BaseBean
 * declares and adds plain getters and setters with no checks.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class usefulCouponListBean extends BaseBean {

    /**
     * totalPage is 0 until set, and the class does not relate it to the size of couponList.
     */
    private int totalPage;
    /**
     * Null until set and returned by reference, so callers must check for null before iterating.
     */
    private List<CouponListBean> couponList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public static class CouponListBean {

        private String cashCouponImg;
        private String cashCouponPrice;
        private String couponDesc;
        private String couponTime;
        private String userCouponId;
        private String goodsId;
        /**
         * type is a string with no values defined here. Which of cashCouponPrice, fullSubPrice,
         * freeCouponPrice or disctRatio applies to a given coupon is not decided in this class.
         */
        private String type;
        private String fullSubPrice;
        private String freeCouponPrice;
        /**
         * disctRatio is a string as well, so callers must parse it before using it as a number and
         * must handle null when it was never set.
         */
        private String disctRatio;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getCashCouponImg() {
            return cashCouponImg;
        }

        public void setCashCouponImg(String cashCouponImg) {
            this.cashCouponImg = cashCouponImg;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getCouponTime() {
            return couponTime;
        }

        public void setCouponTime(String couponTime) {
            this.couponTime = couponTime;
        }

        public String getCashCouponPrice() {
            return cashCouponPrice;
        }

        public void setCashCouponPrice(String cashCouponPrice) {
            this.cashCouponPrice = cashCouponPrice;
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

        public String getDisctRatio() {
            return disctRatio;
        }

        public void setDisctRatio(String disctRatio) {
            this.disctRatio = disctRatio;
        }
    }
}
