/*
 * Carries the town found for a coordinate: data holds its code and name as strings.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

/**
 * 经纬度所在区县
 */
public class TownCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * towncode and townname are null when data lacks them, and data itself is null when the
         * server omits it.
         */
        private String towncode;
        private String townname;

        public String getTowncode() {
            return towncode;
        }

        public void setTowncode(String towncode) {
            this.towncode = towncode;
        }

        public String getTownname() {
            return townname;
        }

        public void setTownname(String townname) {
            this.townname = townname;
        }
    }
}
