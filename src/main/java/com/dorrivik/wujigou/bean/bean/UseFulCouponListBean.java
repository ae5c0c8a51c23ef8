/*
 * Carries one page of usable coupons: data holds couponList and totalPage, and each CouponListBean
 * row links a user coupon to its coupon id and shop, with int type and category codes, a state
 * string, an end time and two price strings.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 商品可用优惠券
 */
public class UseFulCouponListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<CouponListBean> couponList;
        /**
         * totalPage counts pages for the whole query and reads 0 when absent.
         */
        private int totalPage;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class CouponListBean {

            /**
             * userCouponId and mcid are two different ids on one row; both are strings, so passing
             * one where the other is expected still compiles.
             */
            private String userCouponId;
            private String mcid;
            private String shopId;
            /**
             * type and category are int codes that read as 0 when absent, so 0 cannot mark an
             * unknown value.
             */
            private int type;
            private String mcstate;
            private int category;
            private String endtime;
            /**
             * fullSubPrice and freeCouponPrice are strings named differently from fullprice and
             * freeprice in ShopCouponListBean, so the two coupon rows cannot be read through one
             * row class.
             */
            private String fullSubPrice;
            private String freeCouponPrice;

            public String getUserCouponId() {
                return userCouponId;
            }

            public void setUserCouponId(String userCouponId) {
                this.userCouponId = userCouponId;
            }

            public String getMcid() {
                return mcid;
            }

            public void setMcid(String mcid) {
                this.mcid = mcid;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMcstate() {
                return mcstate;
            }

            public void setMcstate(String mcstate) {
                this.mcstate = mcstate;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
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
        }
    }
}
