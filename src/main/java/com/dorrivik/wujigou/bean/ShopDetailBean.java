/*
 * Carries a shop's detail data as plain fields. The outer object pairs one nested ShopDetailBeans
 * record with two cart values held as text. The nested record holds the shop's text values and int
 * flags, plus three lists: ImgBean, ShopSideImgBean and GoodsTypeListBean entries. Nothing is
 * computed: every getter returns the stored field and every setter replaces it, so what a reader
 * gets is exactly what was last set. Fields that are never set keep Java defaults (null for
 * strings and lists, 0 for ints), so readers must check for null before dereferencing anything.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * Top-level holder for one shop response; the keys in the sample below match the field names of
 * this class and of ShopDetailBeans one for one.
 */
public class ShopDetailBean extends BaseBean {

    /**
     * shopDetail : {"shopId":"","shopBgImg":"","shopLogo":"","shopName":"","shopRate":"","disfee":"","shopTypeName":"","shopDesc":"","shopScore":"","shopBriefImgs":[],"shopAddr":"","shopRcToken":"","shopLng":"","shopLat":"","shopDistance":"","shopPhone":"","busiTime":"","busiRemark":"","disstate":1,"distributions":1,"isCollect":0,"shareUrl":"","couFlag":0,"groBuyGoodsFlag":0,"fullRedGoodsFlag":0,"timeLimGoodsFlag":0,"clusterGoodsFlag":0,"agtGoodsFlag":0,"shopSideImg":[],"goodsTypeList":[]}
     * shopCartNum :
     * shopCartSum :
     */

    private ShopDetailBeans shopDetail;
    /**
     * The cart count is kept as text, so a caller that needs an integer must parse it and handle
     * null or non-numeric content first.
     */
    private String shopCartNum;
    /**
     * The cart total is also text, which keeps any decimal digits exactly as supplied instead of
     * rounding them through a double.
     */
    private String shopCartSum;

    /**
     * Returns the nested record by reference and creates nothing, so this is null until a record
     * is set; check it before calling the nested getters.
     */
    public ShopDetailBeans getShopDetail() {
        return shopDetail;
    }

    public void setShopDetail(ShopDetailBeans shopDetail) {
        this.shopDetail = shopDetail;
    }

    public String getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(String shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public String getShopCartSum() {
        return shopCartSum;
    }

    public void setShopCartSum(String shopCartSum) {
        this.shopCartSum = shopCartSum;
    }

    /**
     * Nested shop record: rate, fee, score, distance and coordinate values are text, while state
     * and feature values are ints, matching the sample (disstate 1, distributions 1, isCollect 0).
     */
    public static class ShopDetailBeans {
        /**
         * shopId :
         * shopBgImg :
         * shopLogo :
         * shopName :
         * shopRate :
         * disfee :
         * shopTypeName :
         * shopDesc :
         * shopScore :
         * shopBriefImgs : []
         * shopAddr :
         * shopRcToken :
         * shopLng :
         * shopLat :
         * shopDistance :
         * shopPhone :
         * busiTime :
         * busiRemark :
         * disstate : 1
         * distributions : 1
         * isCollect : 0
         * shareUrl :
         * couFlag : 0
         * groBuyGoodsFlag : 0
         * fullRedGoodsFlag : 0
         * timeLimGoodsFlag : 0
         * clusterGoodsFlag : 0
         * agtGoodsFlag : 0
         * shopSideImg : []
         * goodsTypeList : []
         */

        private String shopId;
        private String shopBgImg;
        private String shopLogo;
        private String shopName;
        private String shopRate;
        /**
         * shopState is text, unlike disstate and the other int values, and it has no key in the
         * sample above, so that sample does not list every field.
         */
        private String shopState;
        private String disfee;
        private String shopTypeName;
        private String shopDesc;
        private String shopScore;
        /**
         * The setter stores the list it receives and the getter hands back that same reference, so
         * a caller that edits the returned list changes this record's list too.
         */
        private List<ImgBean> shopBriefImgs;
        private String shopAddr;
        /**
         * Kept as text and passed through unchanged; nothing in this class reads or checks it.
         */
        private String shopRcToken;
        /**
         * shopLng and shopLat are text, so numeric use needs Double.parseDouble, which throws on
         * null or malformed text; keep the null check ahead of parsing.
         */
        private String shopLng;
        private String shopLat;
        /**
         * The distance is text as supplied, so any unit or formatting comes with the value and is
         * not computed here.
         */
        private String shopDistance;
        private String shopPhone;
        private String busiTime;
        private String busiRemark;
        /**
         * The int values disstate, distributions and isCollect default to 0 when never set, so an
         * unset value cannot be told apart from a real 0.
         */
        private int disstate;
        private int distributions;
        private int isCollect;
        private String shareUrl;
        /**
         * The six values from couFlag to agtGoodsFlag are separate ints (sample 0 each), each with
         * its own getter and setter; none is derived from another or kept in step with the others.
         */
        private int couFlag;
        private int groBuyGoodsFlag;
        private int fullRedGoodsFlag;
        private int timeLimGoodsFlag;
        private int clusterGoodsFlag;
        private int agtGoodsFlag;
        /**
         * Holds ShopSideImgBean entries; stored by reference like the other lists, and null until
         * set, so iterate only after a null check.
         */
        private List<ShopSideImgBean> shopSideImg;
        /**
         * Holds GoodsTypeListBean entries, each pairing a category id with its name; null until
         * set.
         */
        private List<GoodsTypeListBean> goodsTypeList;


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

        /**
         * Returns null if no list was ever set; an empty list and a missing list are different
         * states here.
         */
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

        public String getBusiRemark() {
            return busiRemark;
        }

        public void setBusiRemark(String busiRemark) {
            this.busiRemark = busiRemark;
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
         * One goods category entry whose id and name are both text, so ids must be compared with
         * equals, not ==.
         */
        public static class GoodsTypeListBean {
            /**
             * goodsTypeId :
             * goodsTypeName :
             */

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

        /**
         * One side image entry: img and three companion text values kept with it; nothing here
         * interprets urltype or decides how urlvalue is used.
         */
        public static class ShopSideImgBean {
            /**
             * img :
             * urltype :
             * urlvalue :
             * goodsType :
             */

            private String img;
            /**
             * urltype is text, so a branch on it must compare strings, for example
             * "1".equals(getUrltype()), which also returns false for null instead of throwing.
             */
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
    }
}
