/*
 * Models a paged product-list response: the outer bean wraps DataBeanX, which holds a total and
 * the current list of GoodsListBean entries. Each entry carries an id, name, image, unit, sales
 * count, a sold-out marker, current and minimum prices kept as strings, and a SKU id. Values pass
 * through unchanged and uncopied, and unset fields stay null or 0.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

public class FullGoodsListBean extends BaseBean {


    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Returned unchanged by getTotalPage; this class does not compute a page count from it.
         */
        private int total;
        private List<GoodsListBean> data;


        /**
         * Paired with setTotal rather than a setter of the same name, so property-based tools see
         * "totalPage" as read-only.
         */
        public int getTotalPage() {
            return total;
        }


        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the data list itself, or null if setData was never called.
         */
        public List<GoodsListBean> getGoodsList() {
            return data;
        }

        public void setData(List<GoodsListBean> data) {
            this.data = data;
        }

        public static class GoodsListBean {
            /**
             * An int flag rather than a boolean, so any non-zero convention is left to callers;
             * unset reads as 0.
             */
            private int soldout;
            private String curprice;
            /**
             * minprice and curprice are Strings, so comparing them numerically needs parsing
             * first; comparing the strings orders them by characters, not by value.
             */
            private String minprice;
            private String goodsid;
            private String goodsname;
            private String goodsimg;
            private String goodsunit;
            private int goodssales;
            private String skuId;

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            /**
             * Named differently from its setter setCurprice, so the two form separate bean
             * properties.
             */
            public String getGoodsCurPrice() {
                return curprice;
            }

            public void setCurprice(String curprice) {
                this.curprice = curprice;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsImg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
            }

            public String getGoodsName() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public int getGoodssales() {
                return goodssales;
            }

            public void setGoodssales(int goodssales) {
                this.goodssales = goodssales;
            }

            public String getGoodsunit() {
                return goodsunit;
            }

            public void setGoodsunit(String goodsunit) {
                this.goodsunit = goodsunit;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }
        }
    }
}
