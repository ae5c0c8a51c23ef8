/*
 * Models a paged goods listing. The outer bean's data holds a DataBeanX, which pairs an int total
 * with a list of GoodsList entries. Several getter names differ from their fields. getTotalPage
 * returns total and getGoodsList returns data. In GoodsList, getGoodsId, getGoodsImg,
 * getGoodsName, getGoodsSales and getGoodsCurPrice return id, img, name, sales and curprice. No
 * method derives or checks a value.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

public class StoreGoodsListBean extends BaseBean {

    /**
     * Null until setData runs; reading getData().getGoodsList() on an unfilled bean throws
     * NullPointerException.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int total;
        /**
         * This data field belongs to DataBeanX and is separate from the outer bean's data field of
         * the same name.
         */
        private List<GoodsList> data;

        /**
         * Returns total exactly as stored; nothing here divides it by a page size, so a stored 45
         * comes back as 45.
         */
        public int getTotalPage() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the list reference itself, or null until setData runs.
         */
        public List<GoodsList> getGoodsList() {
            return data;
        }

        public void setData(List<GoodsList> data) {
            this.data = data;
        }

        public static class GoodsList {

            /**
             * soldout, producttypes, checkstate, minbuynum, sales, skunum, state and wssubtype are
             * ints that read 0 when never set.
             */
            private int soldout;
            private int producttypes;
            private int checkstate;
            /**
             * costprice is an int, while curprice and minprice are Strings, so comparing these
             * prices means converting one side first.
             */
            private int costprice;
            private String curprice;
            /**
             * distribut has a getter but no setter in this class, so none of this class's methods
             * ever write it.
             */
            private String distribut;
            private String id;
            private String img;
            private int minbuynum;
            private String minprice;
            private String name;
            private int sales;
            private int skunum;
            private int state;
            private String unit;
            private String uptime;
            private int wssubtype;
            /**
             * A boolean read through isDisstate, which returns false until setDisstate(true) is
             * called.
             */
            private boolean disstate;

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public int getProducttypes() {
                return producttypes;
            }

            public void setProducttypes(int producttypes) {
                this.producttypes = producttypes;
            }

            public int getCheckstate() {
                return checkstate;
            }

            public void setCheckstate(int checkstate) {
                this.checkstate = checkstate;
            }

            public int getCostprice() {
                return costprice;
            }

            public void setCostprice(int costprice) {
                this.costprice = costprice;
            }

            public String getGoodsCurPrice() {
                return curprice;
            }

            public void setCurprice(String curprice) {
                this.curprice = curprice;
            }

            public String getGoodsId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getMinbuynum() {
                return minbuynum;
            }

            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getGoodsName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGoodsSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getSkunum() {
                return skunum;
            }

            public void setSkunum(int skunum) {
                this.skunum = skunum;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

            public String getDistribut() {
                return distribut;
            }
            public boolean isDisstate() {
                return disstate;
            }

            public void setDisstate(boolean disstate) {
                this.disstate = disstate;
            }
        }
    }
}
