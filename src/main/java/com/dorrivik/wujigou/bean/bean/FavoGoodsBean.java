/*
 * Holds one page of recommended goods. The outer data object pairs goodsList with totalPage, so
 * rows are read through getData().getGoodsList(). Each row mixes string fields for ids, names,
 * price and times with int fields for sales and several flags. The class only stores values and
 * checks none of them.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 猜你喜欢：agtstate 0 普通，1 卖咖
 */
public class FavoGoodsBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * totalPage is stored apart from goodsList, and nothing here keeps them consistent; an empty
     * or null goodsList can come with any totalPage.
     */
    public static class DataBeanX {

        private List<GoodsListBean> goodsList;
        private int totalPage;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One goods row. Every int field here reads 0 when the reply omits it, so soldout,
         * producttypes, wssubtype and agtstate cannot tell a missing value from an explicit 0.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            /**
             * The price is a string, so sorting rows by price needs a numeric parse; in string
             * order "100" comes before "20".
             */
            private String goodsCurPrice;
            private int goodsSales;
            private String shopName;
            private int soldout;
            private int producttypes;
            private int wssubtype;
            /**
             * starttime and endtime are raw strings. Comparing them as strings orders times
             * correctly only if both use the same fixed-width format.
             */
            private String starttime;
            private String endtime;
            /**
             * agtstate is a plain int with no check, so values other than 0 and 1 pass through
             * unchanged.
             */
            private int agtstate;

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

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public int getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(int goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public int getProducttypes() {
                return producttypes;
            }

            public void setProducttypes(int producttypes) {
                this.producttypes = producttypes;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getAgtstate() {
                return agtstate;
            }

            public void setAgtstate(int agtstate) {
                this.agtstate = agtstate;
            }
        }
    }
}
