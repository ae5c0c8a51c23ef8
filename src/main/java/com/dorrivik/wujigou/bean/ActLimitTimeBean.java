/*
 * A list of flash-sale sessions on top of the BaseBean result fields. Each DataBean carries a
 * start time and an hour as text, plus a local selection mark.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

/**
 * 首页限时抢购场次列表
 */
public class ActLimitTimeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * flag is not sent by the server: the time adapter marks the chosen session with it
     */
    public static class DataBean {

        /**
         * starttime and hour are both kept as strings; nothing here parses or compares them.
         */
        private String starttime;
        private String hour;
        /**
         * Defaults to false, so a newly received list has no session marked until setFlag(true) is
         * called.
         */
        private boolean flag;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
