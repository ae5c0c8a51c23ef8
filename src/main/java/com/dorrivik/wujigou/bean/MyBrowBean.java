/*
 * A paged footprint list: the BaseBean result fields, then a data object holding goodsList entries
 * and totalPage. Each entry refers to its record by browId and to a goods by goodsId. Name, image,
 * price, state and adtime are kept as strings, and goodsType as an int.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 足迹列表：data.goodsList，totalPage 为总条数
 */
public class MyBrowBean extends BaseBean {

    /**
     * Null until set, so callers go through getData() before getGoodsList().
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
         * This is a count of entries, not of pages: with 45 here and 40 entries already held, 5
         * are still to load.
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

        public static class GoodsListBean {

            /**
             * browId and goodsId are separate ids: the first for this footprint record, the second
             * for the goods it points to.
             */
            private String browId;
            private String goodsId;
            /**
             * goodsType is the only int among the entry's fields and defaults to 0.
             */
            private int goodsType;
            private String goodsName;
            private String goodsImg;
            private String goodsCurPrice;
            /**
             * goodsState and adtime are stored as raw strings; this class neither parses the time
             * nor interprets the state.
             */
            private String goodsState;
            private String adtime;

            public String getBrowId() {
                return browId;
            }

            public void setBrowId(String browId) {
                this.browId = browId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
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

            public String getGoodsState() {
                return goodsState;
            }

            public void setGoodsState(String goodsState) {
                this.goodsState = goodsState;
            }

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }
        }
    }
}
