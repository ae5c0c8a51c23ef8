/*
 * Wraps a list of shop types under data. The setters follow the field names, but getShopTypeList,
 * getShopTypeId and getShopTypeName read data, id and name under different names, so both
 * spellings reach the same fields.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

public class ShopTypeListBean extends BaseBean {

    private List<ShopTypeListBeans> data;


    /**
     * Returns the data list reference itself, or null until setData runs.
     */
    public List<ShopTypeListBeans> getShopTypeList() {
        return data;
    }

    public void setData(List<ShopTypeListBeans> data) {
        this.data = data;
    }

    public static class ShopTypeListBeans {
        private String id;
        /**
         * seq, state, adtime and uptime are typed Object, so callers must check the runtime type
         * and cast before using them.
         */
        private Object seq;
        private String name;
        private Object state;
        private Object adtime;
        private Object uptime;
        /**
         * An int that reads 0 until set.
         */
        private int delFlag;

        public String getShopTypeId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopTypeName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getAdtime() {
            return adtime;
        }

        public void setAdtime(Object adtime) {
            this.adtime = adtime;
        }

        public Object getUptime() {
            return uptime;
        }

        public void setUptime(Object uptime) {
            this.uptime = uptime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }
    }
}
