/*
 * Carries one page of recommended goods: data wraps the goods rows together with totalPage, and
 * each GoodsListBean row holds the item, its price strings, its shop and an activity time window.
 * shopType on each row picks which detail screen opens, so callers branch on it per row rather
 * than once per page.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 首页推荐商品：shopType 为商品类别，决定打开哪个详情页
 */
public class RecomGoodsListBean extends BaseBean {

    /**
     * data is a single object wrapping the page, unlike the category and image beans, whose data
     * is a list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<GoodsListBean> goodsList;
        /**
         * totalPage is the number of pages reported for the whole query, not the size of
         * goodsList; an absent key reads as 0.
         */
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
         * One recommended item. Under the Gson converter that RetrofitManager installs, field
         * names double as JSON keys, so odd casing such as origprice, shopdisstate and
         * producttypes must stay as it is; int fields read 0 and string fields null when the
         * response omits them.
         */
        public static class GoodsListBean {

            private String goodsId;
            /**
             * shopType selects the detail screen for this item; being an int, a missing value
             * reads as 0 and routes exactly like a real 0.
             */
            private int shopType;
            private String goodsName;
            private String goodsImg;
            /**
             * minPrice and origprice are kept as strings exactly as sent, so they need parsing
             * before they can be compared or subtracted.
             */
            private String minPrice;
            private String origprice;
            /**
             * goodsSales is an int count, while goodsScore next to it is a string and must be
             * parsed before any numeric use.
             */
            private int goodsSales;
            private String goodsScore;
            private String goodsUnit;
            private String shopName;
            /**
             * shopDistance is a string as sent, with shopdisstate as a separate int flag beside
             * it; an absent shopdisstate reads 0.
             */
            private String shopDistance;
            private int shopdisstate;
            private String distribut;
            private String pnum;
            /**
             * producttypes and soldout are ints, so a row without a soldout key looks the same as
             * one sent with 0.
             */
            private int producttypes;
            private int soldout;
            /**
             * actStarttime and actEndtime are the activity window as strings; nothing here parses
             * them, so their format is whatever the server sends.
             */
            private String actStarttime;
            private String actEndtime;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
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

            public int getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(int goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getGoodsScore() {
                return goodsScore;
            }

            public void setGoodsScore(String goodsScore) {
                this.goodsScore = goodsScore;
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

            public int getProducttypes() {
                return producttypes;
            }

            public void setProducttypes(int producttypes) {
                this.producttypes = producttypes;
            }

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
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
