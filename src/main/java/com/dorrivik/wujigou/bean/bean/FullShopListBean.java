/*
 * Holds one page of shops in a promotion section, each shop carrying its own short goods list,
 * read as getData().getShopList() and then getGoodsList() per shop. ShopListBean and its
 * GoodsListBean implement Serializable, while FullShopListBean and DataBeanX do not. A single shop
 * row with its goods can therefore be serialized on its own, but the whole page cannot.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 满减专区店铺，每家带几件商品
 */
public class FullShopListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * totalPage is stored beside shopList, and nothing here ties the two together.
     */
    public static class DataBeanX {

        private List<ShopListBean> shopList;
        private int totalPage;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Java serialization of a shop also writes its goodsList, and the nested GoodsListBean
         * implements Serializable so that write does not fail.
         */
        public static class ShopListBean implements Serializable {

            /**
             * shopid and actid are strings, so matching them against ids from other replies uses
             * equals, not numeric comparison.
             */
            private String shopid;
            private String actid;
            private String shopname;
            private String shoplogo1;
            /**
             * actdesc is display text stored as given; nothing here links it to actid.
             */
            private String actdesc;
            private List<GoodsListBean> goodsList;

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getActid() {
                return actid;
            }

            public void setActid(String actid) {
                this.actid = actid;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShoplogo1() {
                return shoplogo1;
            }

            public void setShoplogo1(String shoplogo1) {
                this.shoplogo1 = shoplogo1;
            }

            public String getActdesc() {
                return actdesc;
            }

            public void setActdesc(String actdesc) {
                this.actdesc = actdesc;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods row inside a shop. minprice is a string, and soldout is an int that reads
             * 0 when absent.
             */
            public static class GoodsListBean implements Serializable {

                private String goodsid;
                private String goodsname;
                private String goodsimg;
                /**
                 * Ordering goods by minprice needs a numeric parse; as strings, "100" sorts before
                 * "20".
                 */
                private String minprice;
                private int soldout;

                public String getGoodsid() {
                    return goodsid;
                }

                public void setGoodsid(String goodsid) {
                    this.goodsid = goodsid;
                }

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }

                public String getMinprice() {
                    return minprice;
                }

                public void setMinprice(String minprice) {
                    this.minprice = minprice;
                }

                public int getSoldout() {
                    return soldout;
                }

                public void setSoldout(int soldout) {
                    this.soldout = soldout;
                }
            }
        }
    }
}
