/*
 * Models the favourites list, reached as getData().getData(): the outer data holds a DataBeanX
 * whose own data field is the item list, next to total. One item type, GoodsListBean, carries both
 * goods fields and shop fields, so goods and shop favourites share a row type, and nothing here
 * enforces which set is filled. Paging rests on the item count total, not on a page count as in
 * the other list beans.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 我的收藏（商品或店铺）：data.data，total 为总条数
 */
public class MyCollectListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * total counts items, so a page count has to be derived: with 10 items per page, a total
         * of 45 gives 5 pages once 4.5 is rounded up.
         */
        private int total;
        private List<GoodsListBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodsListBean> getData() {
            return data;
        }

        public void setData(List<GoodsListBean> data) {
            this.data = data;
        }

        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private String minprice;
            /**
             * goodsState and shopState are strings while wssubtype is an int, so the states
             * compare as text and wssubtype as a number; unset, the states read null and wssubtype
             * reads 0.
             */
            private String goodsState;
            private int wssubtype;
            /**
             * The shop fields start here; because goods and shop rows share this type, code must
             * not assume the goods fields above are non-null.
             */
            private String shopId;
            private String shopName;
            private String shopLogo;
            private String shopAddr;
            private String shopState;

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

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getGoodsState() {
                return goodsState;
            }

            public void setGoodsState(String goodsState) {
                this.goodsState = goodsState;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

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

            public String getShopAddr() {
                return shopAddr;
            }

            public void setShopAddr(String shopAddr) {
                this.shopAddr = shopAddr;
            }

            public String getShopState() {
                return shopState;
            }

            public void setShopState(String shopState) {
                this.shopState = shopState;
            }
        }
    }
}
