/*
 * Holds one page of goods for the promotional pools: goodsList and totalPage sit under data and
 * are read as getData().getGoodsList(). Each row carries ids and names, several prices and
 * activity times as strings, and counts plus status flags as ints. The class only stores values;
 * it computes and checks nothing.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 活动商品池（限时、卖咖、拼团、新人）：totalPage 为总条数
 */
public class GoodsPoolListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * totalPage is stored beside goodsList. Nothing here keeps it in step with the list size, so
     * paging code must not assume one follows from the other.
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
         * One pool goods row. Every int field reads 0 when the reply omits it, so goodsSales, num,
         * orderNum, shopdisstate, soldout and producttypes cannot tell a missing value from an
         * explicit 0.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private String goodsUnit;
            private int goodsSales;
            /**
             * minPrice, originprice and goodsLimitPrice are strings, so comparing them needs a
             * numeric parse. As strings, "100" sorts before "20", and a null or non-numeric value
             * fails the parse.
             */
            private String minPrice;
            private String originprice;
            private String goodsLimitPrice;
            /**
             * sellOffLimitFlag is a String rather than an int or boolean, so tests against it must
             * use equals on the exact text.
             */
            private String sellOffLimitFlag;
            /**
             * The four times are raw strings in two pairs, act and go. Comparing them as strings
             * gives the right order only when both sides use the same fixed-width format, and
             * nothing here checks that a start precedes its end.
             */
            private String actStartTime;
            private String actEndTime;
            private String goStartTime;
            private String goEndTime;
            /**
             * num is an int while pnum is a String, so the two cannot be compared or combined
             * without parsing pnum first. For example, num 5 and pnum "8" differ by 3 only after
             * Integer.parseInt(pnum).
             */
            private int num;
            private String pnum;
            private int orderNum;
            /**
             * distribut and shopDistance are strings stored as given; any numeric use of
             * shopDistance, such as a distance sort, needs a parse first.
             */
            private String distribut;
            private String shopName;
            private String shopDistance;
            private int shopdisstate;
            private int soldout;
            private int producttypes;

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

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public int getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(int goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getOriginprice() {
                return originprice;
            }

            public void setOriginprice(String originprice) {
                this.originprice = originprice;
            }

            public String getGoodsLimitPrice() {
                return goodsLimitPrice;
            }

            public void setGoodsLimitPrice(String goodsLimitPrice) {
                this.goodsLimitPrice = goodsLimitPrice;
            }

            public String getSellOffLimitFlag() {
                return sellOffLimitFlag;
            }

            public void setSellOffLimitFlag(String sellOffLimitFlag) {
                this.sellOffLimitFlag = sellOffLimitFlag;
            }

            public String getActStartTime() {
                return actStartTime;
            }

            public void setActStartTime(String actStartTime) {
                this.actStartTime = actStartTime;
            }

            public String getActEndTime() {
                return actEndTime;
            }

            public void setActEndTime(String actEndTime) {
                this.actEndTime = actEndTime;
            }

            public String getGoStartTime() {
                return goStartTime;
            }

            public void setGoStartTime(String goStartTime) {
                this.goStartTime = goStartTime;
            }

            public String getGoEndTime() {
                return goEndTime;
            }

            public void setGoEndTime(String goEndTime) {
                this.goEndTime = goEndTime;
            }

            public int getNum() {
                return num;
            }

            /**
             * Writes num only; pnum and orderNum are separate fields and stay unchanged.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public String getPnum() {
                return pnum;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getDistribut() {
                return distribut;
            }

            public void setDistribut(String distribut) {
                this.distribut = distribut;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopDistance() {
                return shopDistance;
            }

            public void setShopDistance(String shopDistance) {
                this.shopDistance = shopDistance;
            }

            public int getShopdisstate() {
                return shopdisstate;
            }

            public void setShopdisstate(int shopdisstate) {
                this.shopdisstate = shopdisstate;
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
        }
    }
}
