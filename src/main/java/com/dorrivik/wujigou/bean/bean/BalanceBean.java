/*
 * Holds the pre-order pricing reply for one shop: the shop details, price totals, coupon lists, an
 * order token and the goods rows, all under data. BalanceBean, DataBean and GoodsListBean each
 * implement Serializable, so the whole tree can be written with Java serialization and passed on
 * as one object. The fields are only stored; no method computes or checks a total.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 结算（下单前计价）：整份传给确认订单页；orderToken 用于提交订单
 * payCash 为应付金额（分），totalprice 为商品总价（分）
 */
public class BalanceBean extends BaseBean implements Serializable {

    /**
     * data must stay Serializable too. Writing a BalanceBean whose data is set serializes data
     * along with it, and a non-serializable field type anywhere in the tree throws
     * NotSerializableException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shop block of the pricing result. lat and lng are strings, so map or distance code has to
     * parse them before use.
     */
    public static class DataBean implements Serializable {

        private String shopId;
        private String shopName;
        private String shopAddr;
        private String lat;
        private String lng;
        private String shopTips;
        private String takePhoneNum;
        /**
         * payCash is a String while totalprice is an int, so comparing or subtracting them needs
         * payCash parsed first. For example, payCash "1500" and totalprice 2000 give a difference
         * of 500 only after Integer.parseInt.
         */
        private String payCash;
        private int totalprice;
        /**
         * disstate, isCoupon and isrVouchersId are ints, so each reads 0 when the reply leaves it
         * out, which cannot be told from an explicit 0.
         */
        private int disstate;
        private int isCoupon;
        private int isrVouchersId;
        /**
         * coupon and vouchersCoupon are lists of strings that stay null until set; iterating one
         * that was never set throws NullPointerException.
         */
        private List<String> coupon;
        private List<String> vouchersCoupon;
        private String actdesc;
        /**
         * Stored as given; nothing here refreshes or clears it, so a serialized copy of this bean
         * keeps whatever token it was built with.
         */
        private String orderToken;
        private List<GoodsListBean> goodsList;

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

        public String getShopAddr() {
            return shopAddr;
        }

        public void setShopAddr(String shopAddr) {
            this.shopAddr = shopAddr;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getShopTips() {
            return shopTips;
        }

        public void setShopTips(String shopTips) {
            this.shopTips = shopTips;
        }

        public String getTakePhoneNum() {
            return takePhoneNum;
        }

        public void setTakePhoneNum(String takePhoneNum) {
            this.takePhoneNum = takePhoneNum;
        }

        public String getPayCash() {
            return payCash;
        }

        public void setPayCash(String payCash) {
            this.payCash = payCash;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(int totalprice) {
            this.totalprice = totalprice;
        }

        public int getDisstate() {
            return disstate;
        }

        public void setDisstate(int disstate) {
            this.disstate = disstate;
        }

        public int getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(int isCoupon) {
            this.isCoupon = isCoupon;
        }

        public int getIsrVouchersId() {
            return isrVouchersId;
        }

        public void setIsrVouchersId(int isrVouchersId) {
            this.isrVouchersId = isrVouchersId;
        }

        public List<String> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<String> coupon) {
            this.coupon = coupon;
        }

        /**
         * Accessor for vouchersCoupon. It returns the stored list itself, so changes made through
         * the returned list affect this bean.
         */
        public List<String> vouchersCoupon() {
            return vouchersCoupon;
        }

        public void setVouchersCoupon(List<String> vouchersCoupon) {
            this.vouchersCoupon = vouchersCoupon;
        }

        public String getActdesc() {
            return actdesc;
        }

        public void setActdesc(String actdesc) {
            this.actdesc = actdesc;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods row. It implements Serializable so goodsList can be serialized with its
         * DataBean. Counts and prices here are strings, while wsType is an int.
         */
        public static class GoodsListBean implements Serializable {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private String goodsUnit;
            private String skuDesc;
            /**
             * goodsBuyNum and the two prices are strings, so a line total such as goodsBuyNum "3"
             * at goodsCurPrice "250" comes to 750 only after both are parsed.
             */
            private String goodsBuyNum;
            private String goodsCurPrice;
            private String goodsCostPrice;
            private int wsType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public String getSkuDesc() {
                return skuDesc;
            }

            public void setSkuDesc(String skuDesc) {
                this.skuDesc = skuDesc;
            }

            public String getGoodsBuyNum() {
                return goodsBuyNum;
            }

            public void setGoodsBuyNum(String goodsBuyNum) {
                this.goodsBuyNum = goodsBuyNum;
            }

            public String getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public String getGoodsCostPrice() {
                return goodsCostPrice;
            }

            public void setGoodsCostPrice(String goodsCostPrice) {
                this.goodsCostPrice = goodsCostPrice;
            }

            public int getWsType() {
                return wsType;
            }

            public void setWsType(int wsType) {
                this.wsType = wsType;
            }
        }
    }
}
