/*
 * Carries a category's shop listing with a banner: data holds adImg and adUrl for the banner plus
 * shopList, which nests a total and the page of shop rows. The nesting runs data, then shopList,
 * then data again, so reading a row takes getData().getShopList().getData(). Each row gives a
 * shop's id, name, logo, score and distance, all as strings.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 分类店铺列表：adImg/adUrl 为顶部广告（adUrl 为 shopId）
 */
public class ShopListBean1 extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String adImg;
        /**
         * Open the banner by treating adUrl as a shop id, not by loading it as a web address; both
         * banner fields are null when the response carries no banner.
         */
        private String adUrl;
        private ShopListBean shopList;

        public String getAdImg() {
            return adImg;
        }

        public void setAdImg(String adImg) {
            this.adImg = adImg;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public ShopListBean getShopList() {
            return shopList;
        }

        public void setShopList(ShopListBean shopList) {
            this.shopList = shopList;
        }

        public static class ShopListBean {

            /**
             * total is reported apart from the rows, so it need not equal data.size(); as an int
             * it reads 0 when absent.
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

                private String shopId;
                private String shopName;
                private String shopLogo;
                /**
                 * shopScore and shopDistance arrive as strings and carry no unit here, so they are
                 * shown or parsed exactly as sent.
                 */
                private String shopScore;
                private String shopDistance;

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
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
            }
        }
    }
}
