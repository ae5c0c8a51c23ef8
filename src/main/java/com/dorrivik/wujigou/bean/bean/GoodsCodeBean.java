/*
 * Holds the goods returned for a scanned code as a flat list under data, with no wrapper object or
 * count. Each DataBean keeps the goods and SKU ids, both prices as strings, and a mutable selected
 * quantity in totalNum.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 扫码商品：totalNum 为选购数量（setNum 修改）
 */
public class GoodsCodeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One scanned item. origprice and scancodeprice are strings, so a line total such as totalNum
     * 2 at scancodeprice "350" is 700 only after parsing the price.
     */
    public static class DataBean {

        private String id;
        private String skuid;
        private String commoditycode;
        private String name;
        private String goodsimg;
        private String origprice;
        private String scancodeprice;
        private String unit;
        private String value1;
        /**
         * totalNum starts at 0 when the reply omits it, and nothing here stops it going negative
         * or past any stock limit.
         */
        private int totalNum;
        /**
         * wssubtype and producttypes are ints that read 0 when absent, which cannot be told from
         * an explicit 0.
         */
        private int wssubtype;
        private int producttypes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getCommoditycode() {
            return commoditycode;
        }

        public void setCommoditycode(String commoditycode) {
            this.commoditycode = commoditycode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsimg() {
            return goodsimg;
        }

        public void setGoodsimg(String goodsimg) {
            this.goodsimg = goodsimg;
        }

        public String getOrigprice() {
            return origprice;
        }

        public void setOrigprice(String origprice) {
            this.origprice = origprice;
        }

        public String getScancodeprice() {
            return scancodeprice;
        }

        public void setScancodeprice(String scancodeprice) {
            this.scancodeprice = scancodeprice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * setTotalNum and setNum write the same field, so whichever runs last wins.
         */
        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getWssubtype() {
            return wssubtype;
        }

        public void setWssubtype(int wssubtype) {
            this.wssubtype = wssubtype;
        }

        public int getProducttypes() {
            return producttypes;
        }

        public void setProducttypes(int producttypes) {
            this.producttypes = producttypes;
        }

        /**
         * Same effect as setTotalNum, with no bounds check, so a caller decrementing from 0 leaves
         * -1.
         */
        public void setNum(int num) {
            this.totalNum = num;
        }
    }
}
