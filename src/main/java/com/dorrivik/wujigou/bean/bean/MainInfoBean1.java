/*
 * Models the home-page response: DataBean groups the activity entries, two ad lists and one nearby
 * shop block. Both ad lists use AdBean, so banner items and pop-up items share a type, and
 * getAdImg hides which key carries the image. MainBean holds one shop's summary with its
 * recommended goods, typed as RecommendGoodsBean1 from the parent package. Every list starts null,
 * so a caller must check for null as well as for emptiness before iterating.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;

import java.util.List;

/**
 * 首页：活动入口、轮播广告、弹窗广告与附近推荐店铺
 */
public class MainInfoBean1 extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ActBean> activityUser;
        private List<AdBean> ad;
        private List<AdBean> bombAd;
        /**
         * mainInfo is a single object, not a list, so this response carries at most one shop
         * block.
         */
        private MainBean mainInfo;

        public List<ActBean> getActivityUser() {
            return activityUser;
        }

        public void setActivityUser(List<ActBean> activityUser) {
            this.activityUser = activityUser;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        public List<AdBean> getBombAd() {
            return bombAd;
        }

        public void setBombAd(List<AdBean> bombAd) {
            this.bombAd = bombAd;
        }

        public MainBean getMainInfo() {
            return mainInfo;
        }

        public void setMainInfo(MainBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        /**
         * type 0 领券，1 一元购，2 分类，3 卖咖
         */
        public static class ActBean {

            /**
             * type is an int, so an entry whose value was never set reads 0, which the class
             * comment maps to the coupon entry; a missing type therefore behaves as that first
             * kind rather than failing.
             */
            private int type;
            private String classify;
            private String name;
            private String img;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * urltype 0 商品，1 店铺，其余为专区；轮播广告的图片在 img，弹窗广告的在 adImg
         */
        public static class AdBean {

            private String img;
            private String adImg;
            /**
             * urltype also reads 0 when unset, so an ad without it counts as a goods link;
             * urlvalue stays a string whatever the urltype.
             */
            private int urltype;
            private String urlvalue;
            private int wssubtype;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * This setter has no plain getter partner: getAdImg below falls back to img, so a
             * non-null value set here wins over img on every read.
             */
            public void setAdImg(String adImg) {
                this.adImg = adImg;
            }

            public int getUrltype() {
                return urltype;
            }

            public void setUrltype(int urltype) {
                this.urltype = urltype;
            }

            public String getUrlvalue() {
                return urlvalue;
            }

            public void setUrlvalue(String urlvalue) {
                this.urlvalue = urlvalue;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

            /**
             * The ad's image: adImg, or img for the banner ads that carry only that key.
             */
            public String getAdImg() {
                // Example: a banner item with img "a.png" and no adImg yields "a.png"; a pop-up
                // item with both set yields its adImg; with neither set the result is null.
                return adImg != null ? adImg : img;
            }
        }

        public static class MainBean {

            private String shopId;
            private String shopName;
            private String shopLogo;
            /**
             * Score, distance and comment count are all strings, so sorting or arithmetic on them
             * needs parsing first, and parsing a null value throws.
             */
            private String shopScore;
            private String shopDistance;
            private String totalcmtnum;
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
