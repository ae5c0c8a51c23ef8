/*
 * The outer class holds no fields. Its nested GoodsList describes one shop item, with the id,
 * name, current price and unit as strings and a list of GoodsSku specs.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 店铺商品（带规格）
 */
public class GoodsListBean {

    public static class GoodsList {

        private String goodsId;
        private String goodsName;
        /**
         * Price and unit are text, so any sum needs goodsCurPrice parsed first.
         */
        private String goodsCurPrice;
        private String goodsUnit;
        /**
         * GoodsSku extends the spec type in GoodsDetailBean, so code written for that parent type
         * accepts these entries too.
         */
        private List<GoodsSku> goodsSku;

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

        public String getGoodsCurPrice() {
            return goodsCurPrice;
        }

        public void setGoodsCurPrice(String goodsCurPrice) {
            this.goodsCurPrice = goodsCurPrice;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public List<GoodsSku> getGoodsSku() {
            return goodsSku;
        }

        public void setGoodsSku(List<GoodsSku> goodsSku) {
            this.goodsSku = goodsSku;
        }
    }
}
