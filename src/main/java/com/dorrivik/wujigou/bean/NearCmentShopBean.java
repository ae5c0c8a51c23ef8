/*
 * Shops that sell a goods, nested three levels deep: the BaseBean result fields, then data with a
 * shopList, then shopList with a total and the list of shops. Each shop DataBean carries a name,
 * logo, score, distance, address and goodsId, all as strings.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 卖咖商品的在售店铺：data.shopList.data
 */
public class NearCmentShopBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Each level is a separate object left null until set, so reaching the list means calling
         * getData(), then getShopList(), then getData(), checking each result.
         */
        private ShopListBean shopList;

        public ShopListBean getShopList() {
            return shopList;
        }

        public void setShopList(ShopListBean shopList) {
            this.shopList = shopList;
        }

        public static class ShopListBean {

            /**
             * total is an int kept apart from the data list; the class does not tie one to the
             * other.
             */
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

            public static class DataBean {

                private String shopName;
                private String shopLogo;
                /**
                 * shopScore and shopDistance are strings, so no numeric value is computed here;
                 * sorting by either needs them parsed first.
                 */
                private String shopScore;
                private String shopDistance;
                private String detailAddr;
                /**
                 * goodsId links each shop entry back to the goods being sold.
                 */
                private String goodsId;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getShopLogo() {
                    return shopLogo;
                }

                public void setShopLogo(String shopLogo) {
                    this.shopLogo = shopLogo;
                }

                public String getShopScore() {
                    return shopScore;
                }

                public void setShopScore(String shopScore) {
                    this.shopScore = shopScore;
                }

                public String getShopDistance() {
                    return shopDistance;
                }

                public void setShopDistance(String shopDistance) {
                    this.shopDistance = shopDistance;
                }

                public String getDetailAddr() {
                    return detailAddr;
                }

                public void setDetailAddr(String detailAddr) {
                    this.detailAddr = detailAddr;
                }
            }
        }
    }
}
