/*
 * Models one page of the user's coupons: DataBeanX holds the coupon rows under shopBeans together
 * with totalPage, and each DataBean row joins a coupon's terms with the shop it belongs to. Every
 * price, score, distance and end time is a string and category is the one int, so numeric use
 * needs parsing. Rows have no nested types, so one row is one coupon.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 我的优惠券：shopScore 为 0–1 的比例
 */
public class MyCouponListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> shopBeans;
        /**
         * totalPage reads 0 when the value is absent.
         */
        private int totalPage;

        public List<DataBean> getShopBeans() {
            return shopBeans;
        }

        public void setShopBeans(List<DataBean> shopBeans) {
            this.shopBeans = shopBeans;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class DataBean {

            private String id;
            private String shopId;
            private String shopName;
            private String shopAddr;
            private String shopDistance;
            /**
             * shopScore is a fraction held as text, e.g. "0.8"; it must be parsed before any
             * scaling, and parsing a null value throws.
             */
            private String shopScore;
            /**
             * goodsid is all lower case while shopId is camel case, so callers use getGoodsid, not
             * getGoodsId.
             */
            private String goodsid;
            /**
             * category is an int that reads 0 when unset; its codes are not defined in this class.
             */
            private int category;
            private String cpdesc;
            /**
             * endtime is text, so any expiry check must parse it first.
             */
            private String endtime;
            /**
             * freeCouponPrice and fullSubPrice are the two price strings, and nothing here checks
             * any relation between them.
             */
            private String freeCouponPrice;
            private String fullSubPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getShopScore() {
                return shopScore;
            }

            public void setShopScore(String shopScore) {
                this.shopScore = shopScore;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getCpdesc() {
                return cpdesc;
            }

            public void setCpdesc(String cpdesc) {
                this.cpdesc = cpdesc;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getFreeCouponPrice() {
                return freeCouponPrice;
            }

            public void setFreeCouponPrice(String freeCouponPrice) {
                this.freeCouponPrice = freeCouponPrice;
            }

            public String getFullSubPrice() {
                return fullSubPrice;
            }

            public void setFullSubPrice(String fullSubPrice) {
                this.fullSubPrice = fullSubPrice;
            }
        }
    }
}
