/*
 * Models a shopping-cart response: a list of shops, each holding a list of goods lines, reached
 * through getShopCartList. Besides the data fields, ShopCartListBean carries isSelect, isEnabled
 * and shopTatalPrice, and GoodsListBean carries isGoodsSelect; callers set these and read them
 * back. Nothing here keeps a shop's isSelect in step with its goods' isGoodsSelect, or recomputes
 * shopTatalPrice when goods change. Every getter only returns the stored field.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class GetShopCartListBean extends BaseBean {
    private List<ShopCartListBean> shopCartList;

    public List<ShopCartListBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShopCartListBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    /**
     * One shop in the cart. goodsList holds its lines and is null if it was never set.
     */
    public static class ShopCartListBean {
        private String shopId;
        private String shopName;
        /**
         * 店铺配送费
         */
        private String disfee;
        private boolean isSelect;//店铺多选状态
        private boolean isEnabled;//店铺多选框控件是否可点击
        /**
         * Starts as "0.00" instead of null, so a shop whose total has not been set still gives a
         * printable amount that parses to zero.
         */
        private String shopTatalPrice = "0.00";//每家店铺要支付的价格

        public String getDisfee() {
            return disfee;
        }

        public void setDisfee(String disfee) {
            this.disfee = disfee;
        }

        public String getShopTatalPrice() {
            return shopTatalPrice;
        }

        public void setShopTatalPrice(String shopTatalPrice) {
            this.shopTatalPrice = shopTatalPrice;
        }

        /**
         * isSelect and isEnabled are independent booleans, both false on a new object. A fresh
         * shop is therefore unchecked, and its checkbox is not clickable until setEnabled(true) is
         * called.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The field is assigned without this. because the parameter is named select. If the
         * parameter were renamed to isSelect, the assignment would write to the parameter and
         * leave the field unchanged.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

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

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods line inside a shop. goodsBuyNum is an int while every price is a String, so a
         * line total needs the price parsed first. For example, a goodsCurPrice of "2.50" with
         * goodsBuyNum 4 gives 10.00.
         */
        public static class GoodsListBean {
            //店铺标记 0 普通商品 1 限时秒杀 3 批发 4 批发秒杀
            private int csType;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String skuId;
            private String skuDesc;
            private int goodsBuyNum;
            private String goodsUnit;
            //库存标记
            private int numFlag;
            //规格详情数据的价格
            private String goodsCurPrice;

            //一阶梯价格
            private String goodsPrice1;
            //一阶梯数值
            private String wsNum1;
            //二阶梯价格
            private String goodsPrice2;
            //二阶梯数值
            private String wsNum2;
            //三阶梯价格
            private String goodsPrice3;
            //三阶梯数值
            private String wsNum3;
            private String actdesc;

            /**
             * Unlike the String distribut in CsGoodsDetailBean, this one is an int. An absent
             * value reads 0, which the codes beside it list as no delivery.
             */
            private int distribut;//是否支持配送  0 不支持 1 支持

            /***
             * 1普通多规格商品 2单规格商品 3单排多规格商品
             */
            private String wsType;

            /**
             * Starts false, so newly loaded lines are unselected until setGoodsSelect(true) is
             * called.
             */
            private boolean isGoodsSelect;//商品单选状态

            public int getDistribut() {
                return distribut;
            }

            public void setDistribut(int distribut) {
                this.distribut = distribut;
            }

            public boolean isGoodsSelect() {
                return isGoodsSelect;
            }

            public void setGoodsSelect(boolean goodsSelect) {
                isGoodsSelect = goodsSelect;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuDesc() {
                return skuDesc;
            }

            public void setSkuDesc(String skuDesc) {
                this.skuDesc = skuDesc;
            }

            public int getGoodsBuyNum() {
                return goodsBuyNum;
            }

            public void setGoodsBuyNum(int goodsBuyNum) {
                this.goodsBuyNum = goodsBuyNum;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public int getNumFlag() {
                return numFlag;
            }

            public void setNumFlag(int numFlag) {
                this.numFlag = numFlag;
            }

            public String getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public String getGoodsPrice1() {
                return goodsPrice1;
            }

            public void setGoodsPrice1(String goodsPrice1) {
                this.goodsPrice1 = goodsPrice1;
            }

            public String getWsNum1() {
                return wsNum1;
            }

            public void setWsNum1(String wsNum1) {
                this.wsNum1 = wsNum1;
            }

            public String getGoodsPrice2() {
                return goodsPrice2;
            }

            public void setGoodsPrice2(String goodsPrice2) {
                this.goodsPrice2 = goodsPrice2;
            }

            public String getWsNum2() {
                return wsNum2;
            }

            public void setWsNum2(String wsNum2) {
                this.wsNum2 = wsNum2;
            }

            public String getGoodsPrice3() {
                return goodsPrice3;
            }

            public void setGoodsPrice3(String goodsPrice3) {
                this.goodsPrice3 = goodsPrice3;
            }

            public String getWsNum3() {
                return wsNum3;
            }

            public void setWsNum3(String wsNum3) {
                this.wsNum3 = wsNum3;
            }

            public String getActdesc() {
                return actdesc;
            }

            public void setActdesc(String actdesc) {
                this.actdesc = actdesc;
            }

            public int getCsType() {
                return csType;
            }

            public void setCsType(int csType) {
                this.csType = csType;
            }

            public String getWsType() {
                return wsType;
            }

            public void setWsType(String wsType) {
                this.wsType = wsType;
            }
        }
    }
}
