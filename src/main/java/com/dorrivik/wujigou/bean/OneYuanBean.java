/*
 * A one-yuan page response with two parts inside data. recomGoodsList is a flat list of
 * recommended goods, and page wraps a paged list of goods with its total. The two goods types
 * share goodsId, wssubtype, image, name and minPrice; only the paged DataBean adds goodsSales and
 * producttypes.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 一元购：data.recomGoodsList 为推荐，data.page 为分页商品（total 为总条数）
 */
public class OneYuanBean extends BaseBean {

    /**
     * Null until set; both the recommended list and the page object are read through it.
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
         * This list has no total of its own, unlike page.
         */
        private List<RecomGoodsListBean> recomGoodsList;
        /**
         * Holds the paged part, where total counts all entries: a total of 23 with 20 shown leaves
         * 3 to load.
         */
        private PageBean page;

        public List<RecomGoodsListBean> getRecomGoodsList() {
            return recomGoodsList;
        }

        public void setRecomGoodsList(List<RecomGoodsListBean> recomGoodsList) {
            this.recomGoodsList = recomGoodsList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class RecomGoodsListBean {

            private String goodsId;
            /**
             * wssubtype is an int stored as given; nothing in this class reads it.
             */
            private int wssubtype;
            private String goodsImg;
            private String goodsName;
            /**
             * The price is held as text and must be parsed for any arithmetic.
             */
            private String minPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }
        }

        public static class PageBean {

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
             * Carries the same goods fields as RecomGoodsListBean plus goodsSales and
             * producttypes. The two classes are unrelated types, so one cannot be passed where the
             * other is expected.
             */
            public static class DataBean {

                private String goodsId;
                private int wssubtype;
                private String goodsImg;
                private String goodsName;
                /**
                 * goodsSales is an int, unlike the string prices, so it can be shown or compared
                 * without parsing.
                 */
                private int goodsSales;
                private String minPrice;
                /**
                 * producttypes is an int that defaults to 0 when never set.
                 */
                private int producttypes;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public int getWssubtype() {
                    return wssubtype;
                }

                public void setWssubtype(int wssubtype) {
                    this.wssubtype = wssubtype;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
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

                public int getProducttypes() {
                    return producttypes;
                }

                public void setProducttypes(int producttypes) {
                    this.producttypes = producttypes;
                }
            }
        }
    }
}
