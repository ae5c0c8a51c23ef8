/*
 * Models one page of nearby free coupons: DataBeanX holds shopBeanList and totalPage, and each
 * ShopBeanListBean row carries shop details, coupon terms, the user's claim state and a type code.
 * The row resembles MyCouponListBean's row but names matching data differently, shopid, freeprice
 * and fullprice instead of shopId, freeCouponPrice and fullSubPrice, so moving a coupon between
 * the two types means mapping each field by hand. mcstate is the one state kept as text; category
 * and type are ints.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 附近的免费券：mcstate "" 未领，"0" 已领未用，"1" 已用，"2" 过期
 */
public class NearFreeCouponListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<ShopBeanListBean> shopBeanList;
        private int totalPage;

        public List<ShopBeanListBean> getShopBeanList() {
            return shopBeanList;
        }

        public void setShopBeanList(List<ShopBeanListBean> shopBeanList) {
            this.shopBeanList = shopBeanList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class ShopBeanListBean {

            private String id;
            /**
             * shopid is lower case here, so the getter is getShopid; code written against the
             * other coupon bean's getShopId will not compile against this type.
             */
            private String shopid;
            private String shopName;
            private String shopAddr;
            private String shopDistance;
            /**
             * Score and distance are strings, so ranking nearby shops by either needs parsing, and
             * parsing a null value throws.
             */
            private String shopScore;
            private int category;
            private String cpdesc;
            private String endtime;
            private String freeprice;
            private String fullprice;
            /**
             * mcstate values are strings such as "0", so compare them with equals, not == and not
             * as numbers; an unset mcstate is null, so write "1".equals(mcstate) to avoid a
             * NullPointerException.
             */
            private String mcstate;
            /**
             * type is an int that reads 0 when unset; its codes are not defined in this class.
             */
            private int type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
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

            public String getFreeprice() {
                return freeprice;
            }

            public void setFreeprice(String freeprice) {
                this.freeprice = freeprice;
            }

            public String getFullprice() {
                return fullprice;
            }

            public void setFullprice(String fullprice) {
                this.fullprice = fullprice;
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
        }
    }
}
