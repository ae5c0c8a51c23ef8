/*
 * A flash-sale goods response that adds one data object to the BaseBean result fields. That object
 * holds the list, so callers read getData().getData(), and each entry gives an id, an image and a
 * lowest price.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 首页限时抢购商品：data.data 为当前场次的商品
 */
public class ActLimitGoodsBean extends BaseBean {

    /**
     * Stays null until set, so check it before reaching the inner list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Also null until set, one level below the outer data object.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String goodsId;
            private String goodsImg;
            /**
             * The price is held as a String, so any arithmetic needs the caller to parse it first.
             */
            private String minPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }
        }
    }
}
