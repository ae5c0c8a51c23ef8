/*
 * Carries a list of nearby shops, each with its own recommended goods: data holds a total and
 * shopList, and each shop row adds a comment count string and a list of RecommendGoodsBean1 items
 * to the usual id, name, logo, score and distance.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;

import java.util.List;

/**
 * 附近好店，每家带推荐商品
 */
public class ShopListBean2 extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * total is separate from shopList, so it need not equal shopList.size(); an absent key
         * reads 0.
         */
        private int total;
        /**
         * Unlike ShopListBean1, the rows sit directly in data.shopList with no extra wrapper
         * level, so the two beans cannot be read by the same path.
         */
        private List<DataBean> shopList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<DataBean> shopList) {
            this.shopList = shopList;
        }

        public static class DataBean {

            private String shopId;
            private String shopName;
            private String shopLogo;
            private String shopScore;
            private String shopDistance;
            /**
             * totalcmtnum is a string, not an int, so the count must be parsed before comparing or
             * adding.
             */
            private String totalcmtnum;
            /**
             * recommendGoods reuses the shared RecommendGoodsBean1 row type; it is null when a
             * shop row lacks the key, so guard it before reading its size.
             */
            private List<RecommendGoodsBean1> recommendGoods;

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

            public String getTotalcmtnum() {
                return totalcmtnum;
            }

            public void setTotalcmtnum(String totalcmtnum) {
                this.totalcmtnum = totalcmtnum;
            }

            public List<RecommendGoodsBean1> getRecommendGoods() {
                return recommendGoods;
            }

            public void setRecommendGoods(List<RecommendGoodsBean1> recommendGoods) {
                this.recommendGoods = recommendGoods;
            }
        }
    }
}
