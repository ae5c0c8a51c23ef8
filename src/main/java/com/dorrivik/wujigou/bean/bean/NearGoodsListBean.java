/*
 * Models one page of nearby goods: DataBeanX holds goodsList and totalPage, and each GoodsListBean
 * row carries the goods, its prices and sales, its shop, and activity times. Three prices are kept
 * apart, minPrice, origprice and goodsCurPrice, all as strings, so a caller picks which one to
 * show and parses it before any sum or comparison. Only shopdisstate and soldout are ints, reading
 * 0 when unset; every other row field reads null.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 附近商品（搜索、找好货、店铺推荐）：rtType 为商品类别 "0".."9"
 */
public class NearGoodsListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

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

        public static class GoodsListBean {

            private String goodsId;
            /**
             * rtType holds the category as a text digit, so compare it with equals, e.g.
             * "3".equals(rtType); an unset rtType is null, and Integer.parseInt(rtType) would then
             * throw NumberFormatException.
             */
            private String rtType;
            private String goodsName;
            private String goodsImg;
            /**
             * The three price strings are independent, and nothing here keeps minPrice at or below
             * origprice; a discount display compares them after parsing, e.g. origprice "20.00"
             * and goodsCurPrice "15.00" parse to 20.0 and 15.0, a 5.0 difference.
             */
            private String minPrice;
            private String origprice;
            private String goodsCurPrice;
            /**
             * goodsSales and goodsUnit are text, so a sales count must be parsed before it can be
             * summed or sorted.
             */
            private String goodsSales;
            private String goodsUnit;
            /**
             * Only shopName and shopDistance describe the shop; the row holds no shop id.
             */
            private String shopName;
            private String shopDistance;
            /**
             * shopdisstate and soldout are ints with no codes defined here; both read 0 when never
             * set, so a 0 cannot be told apart from a missing value.
             */
            private int shopdisstate;
            private String distribut;
            private String pnum;
            private int soldout;
            private String tourDesc;
            /**
             * actStarttime and actEndtime are text, so checking whether an activity is running
             * means parsing both in the format they arrive in; unset, either reads null.
             */
            private String actStarttime;
            private String actEndtime;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getRtType() {
                return rtType;
            }

            public void setRtType(String rtType) {
                this.rtType = rtType;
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

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getOrigprice() {
                return origprice;
            }

            public void setOrigprice(String origprice) {
                this.origprice = origprice;
            }

            public String getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public String getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(String goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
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

            public String getDistribut() {
                return distribut;
            }

            public void setDistribut(String distribut) {
                this.distribut = distribut;
            }

            public String getPnum() {
                return pnum;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public String getTourDesc() {
                return tourDesc;
            }

            public void setTourDesc(String tourDesc) {
                this.tourDesc = tourDesc;
            }

            public String getActStarttime() {
                return actStarttime;
            }

            public void setActStarttime(String actStarttime) {
                this.actStarttime = actStarttime;
            }

            public String getActEndtime() {
                return actEndtime;
            }

            public void setActEndtime(String actEndtime) {
                this.actEndtime = actEndtime;
            }
        }
    }
}
