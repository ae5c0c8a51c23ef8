/*
 * Carries the shop-detail payload: the outer bean, extending BaseBean, holds one ShopDetailBeans
 * under data. That inner bean bundles a shop's descriptive strings, int flags and three lists:
 * brief images, side images as ShopSideImgBean, and goods categories as GoodsTypeListBean. Each
 * member is a plain field with a getter and setter, except that setBusiRemark writes two fields
 * and getBusiRemark reads remarks. Nothing validates or copies, so getters hand back the same
 * objects and lists the setters stored.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.ImgBean;

import java.util.List;

public class ShopDetailBean extends BaseBean {

    /**
     * Stays null until setData runs, so a chained call such as getData().getShopName() throws
     * NullPointerException on an unfilled bean.
     */
    private ShopDetailBeans data;

    public ShopDetailBeans getData() {
        return data;
    }

    public void setData(ShopDetailBeans data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing ShopDetailBean
     * instance, and it keeps no reference to one.
     */
    public static class ShopDetailBeans {

        private String shopId;
        private String shopLogo;
        private String actdesc;
        private String shopBgImg;
        private String shopState;
        /**
         * Rate, fee, score and distance are kept as Strings; numeric use needs parsing, and
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String shopRate;
        private String disfee;
        private String shopName;
        private String shopDesc;
        private String shopScore;
        private String shopAddr;
        /**
         * Longitude and latitude are Strings like the other numeric-looking values, so callers
         * must parse both before using them as numbers.
         */
        private String shopLng;
        private String shopLat;
        /**
         * distributions, disstate, couFlag, isCollect and the five goods flags are ints that read
         * 0 when never set; no method here gives any particular value a meaning.
         */
        private int distributions;
        private String shopDistance;
        private String shopPhone;
        private int disstate;
        private int couFlag;
        private int isCollect;
        /**
         * The flags are ints rather than booleans, so tests must compare against concrete values
         * instead of using them directly as conditions.
         */
        private int fullRedGoodsFlag;
        private int groBuyGoodsFlag;
        private int timeLimGoodsFlag;
        private int clusterGoodsFlag;
        private int agtGoodsFlag;
        private String shopTypeName;
        private String shopRcToken;
        private String shareUrl;
        /**
         * Only getBusiRemark reads this field; setBusiRemark also writes it.
         */
        private String remarks;
        /**
         * Written by setBusiRemark, which also copies the value into remarks so that getBusiRemark
         * reads it back.
         */
        private String busiRemark;
        private String busiTime;
        /**
         * The three lists stay null unless set, because no method creates an empty list; callers
         * should check for null before iterating.
         */
        private List<ImgBean> shopBriefImgs;
        private List<ShopSideImgBean> shopSideImg;
        /**
         * Each GoodsTypeListBean pairs a category id with its display name; the list keeps
         * whatever order it was given.
         */
        private List<GoodsTypeListBean> goodsTypeList;

        public String getActdesc() {
            return actdesc;
        }

        public void setActdesc(String actdesc) {
            this.actdesc = actdesc;
        }

        public String getShopState() {
            return shopState;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public String getShopRate() {
            return shopRate;
        }

        public void setShopRate(String shopRate) {
            this.shopRate = shopRate;
        }

        public String getDisfee() {
            return disfee;
        }

        public void setDisfee(String disfee) {
            this.disfee = disfee;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(String shopBgImg) {
            this.shopBgImg = shopBgImg;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }



        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public String getShopScore() {
            return shopScore;
        }

        public void setShopScore(String shopScore) {
            this.shopScore = shopScore;
        }

        public List<ImgBean> getShopBriefImgs() {
            return shopBriefImgs;
        }

        public void setShopBriefImgs(List<ImgBean> shopBriefImgs) {
            this.shopBriefImgs = shopBriefImgs;
        }

        public String getShopAddr() {
            return shopAddr;
        }

        public void setShopAddr(String shopAddr) {
            this.shopAddr = shopAddr;
        }

        public String getShopRcToken() {
            return shopRcToken;
        }

        public void setShopRcToken(String shopRcToken) {
            this.shopRcToken = shopRcToken;
        }

        public String getShopLng() {
            return shopLng;
        }

        public void setShopLng(String shopLng) {
            this.shopLng = shopLng;
        }

        public String getShopLat() {
            return shopLat;
        }

        public void setShopLat(String shopLat) {
            this.shopLat = shopLat;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        public void setShopDistance(String shopDistance) {
            this.shopDistance = shopDistance;
        }


        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getBusiTime() {
            return busiTime;
        }

        public void setBusiTime(String busiTime) {
            this.busiTime = busiTime;
        }

        /**
         * Reads remarks, which setBusiRemark also writes, so a value set there is read back here.
         */
        public String getBusiRemark() {
            return remarks;
        }

        public void setBusiRemark(String busiRemark) {
            this.busiRemark = busiRemark;
            this.remarks = busiRemark;
        }

        public int getDisstate() {
            return disstate;
        }

        public void setDisstate(int disstate) {
            this.disstate = disstate;
        }

        public int getDistributions() {
            return distributions;
        }

        public void setDistributions(int distributions) {
            this.distributions = distributions;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getCouFlag() {
            return couFlag;
        }

        public void setCouFlag(int couFlag) {
            this.couFlag = couFlag;
        }

        public int getGroBuyGoodsFlag() {
            return groBuyGoodsFlag;
        }

        public void setGroBuyGoodsFlag(int groBuyGoodsFlag) {
            this.groBuyGoodsFlag = groBuyGoodsFlag;
        }

        public int getFullRedGoodsFlag() {
            return fullRedGoodsFlag;
        }

        public void setFullRedGoodsFlag(int fullRedGoodsFlag) {
            this.fullRedGoodsFlag = fullRedGoodsFlag;
        }

        public int getTimeLimGoodsFlag() {
            return timeLimGoodsFlag;
        }

        public void setTimeLimGoodsFlag(int timeLimGoodsFlag) {
            this.timeLimGoodsFlag = timeLimGoodsFlag;
        }

        public int getClusterGoodsFlag() {
            return clusterGoodsFlag;
        }

        public void setClusterGoodsFlag(int clusterGoodsFlag) {
            this.clusterGoodsFlag = clusterGoodsFlag;
        }

        public int getAgtGoodsFlag() {
            return agtGoodsFlag;
        }

        public void setAgtGoodsFlag(int agtGoodsFlag) {
            this.agtGoodsFlag = agtGoodsFlag;
        }

        /**
         * Returns the stored list reference, so adding or removing elements through it changes
         * this bean directly.
         */
        public List<ShopSideImgBean> getShopSideImg() {
            return shopSideImg;
        }

        public void setShopSideImg(List<ShopSideImgBean> shopSideImg) {
            this.shopSideImg = shopSideImg;
        }

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return goodsTypeList;
        }

        public void setGoodsTypeList(List<GoodsTypeListBean> goodsTypeList) {
            this.goodsTypeList = goodsTypeList;
        }



        /**
         * Side-image entry: an image string plus a urltype and urlvalue pair and a goodsType, all
         * Strings. The class leaves every field uninterpreted and null until set.
         */
        public static class ShopSideImgBean {
            private String img;
            private String urltype;
            private String urlvalue;
            private String goodsType;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrltype() {
                return urltype;
            }

            public void setUrltype(String urltype) {
                this.urltype = urltype;
            }

            public String getUrlvalue() {
                return urlvalue;
            }

            public void setUrlvalue(String urlvalue) {
                this.urlvalue = urlvalue;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }
        }

        /**
         * Category entry holding only an id and a name as Strings, both null until set.
         */
        public static class GoodsTypeListBean {

            private String goodsTypeId;
            private String goodsTypeName;

            public String getGoodsTypeId() {
                return goodsTypeId;
            }

            public void setGoodsTypeId(String goodsTypeId) {
                this.goodsTypeId = goodsTypeId;
            }

            public String getGoodsTypeName() {
                return goodsTypeName;
            }

            public void setGoodsTypeName(String goodsTypeName) {
                this.goodsTypeName = goodsTypeName;
            }
        }
    }
}
