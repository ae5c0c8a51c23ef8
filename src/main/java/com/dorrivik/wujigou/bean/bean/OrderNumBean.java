/*
 * Holds a response with order counts by status: the payload sits in data, whose DataBean keeps
 * four int counters behind plain getters and setters.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 各状态订单数：待付款、待取货/配送、待评价、退款
 */
public class OrderNumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The counters are ints, so a key missing from the response reads as 0 rather than null;
         * the name suffixes run 0, 2, 3, 4 with no 1.
         */
        private int cst0Num;
        private int cst2Num;
        private int cst3Num;
        private int cst4Num;

        public int getCst0Num() {
            return cst0Num;
        }

        public void setCst0Num(int cst0Num) {
            this.cst0Num = cst0Num;
        }

        public int getCst2Num() {
            return cst2Num;
        }

        public void setCst2Num(int cst2Num) {
            this.cst2Num = cst2Num;
        }

        public int getCst3Num() {
            return cst3Num;
        }

        public void setCst3Num(int cst3Num) {
            this.cst3Num = cst3Num;
        }

        public int getCst4Num() {
            return cst4Num;
        }

        public void setCst4Num(int cst4Num) {
            this.cst4Num = cst4Num;
        }
    }
}
