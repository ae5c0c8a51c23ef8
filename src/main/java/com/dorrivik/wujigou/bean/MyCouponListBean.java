/*
 * The outer class is an empty holder. Its Shop groups a list of Coupon entries, and Coupon adds
 * nothing to the coupon type it extends, so it keeps exactly that type's fields.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 店铺与其优惠券（CouponChildAdapter 的行）
 */
public class MyCouponListBean {

    public static class Shop {

        /**
         * Null until set; a Shop read without coupons gives null rather than an empty list.
         */
        private List<Coupon> couponList;

        public List<Coupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<Coupon> couponList) {
            this.couponList = couponList;
        }

        public static class Coupon extends usefulCouponListBean.CouponListBean {
        }
    }
}
