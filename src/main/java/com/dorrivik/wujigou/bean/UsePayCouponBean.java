/*
 * Holds the parsed response listing coupons usable for an order: the outer data object carries a
 * count and the list of coupon rows, so a caller reaches rows through getData().getData(). The
 * class only stores values and checks none of them. Any field never set keeps the Java default,
 * null for objects and 0 for ints.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 下单可用优惠券：data.data，total 为总条数；goodsid 为逗号分隔的商品 id
 */
public class UsePayCouponBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper between the response and the rows; total is kept separately from the list, so
     * nothing here keeps total equal to getData().size().
     */
    public static class DataBeanX {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One coupon row. shopId and goodsid are plain strings, so matching a coupon to a shop or
         * cart takes string comparison, not numeric.
         */
        public static class DataBean {

            private String id;
            private String mcid;
            private String shopId;
            /**
             * A list packed in one string. To test goods id 3 against "12,34", split on the comma
             * and compare whole items, because a substring check on the raw value would wrongly
             * match the 3 inside 34.
             */
            private String goodsid;
            private int type;
            private String mcstate;
            private int category;
            private String endtime;
            /**
             * freeprice and fullprice arrive as strings, so any threshold or discount arithmetic
             * must parse them first; a null or non-numeric value fails that parse.
             */
            private String freeprice;
            private String fullprice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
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
        }
    }
}
