/*
 * Holds one page of appeal records. The outer data object pairs the appealList rows with a count
 * kept separately, so a caller reads rows through getData().getAppealList(). Values are only
 * stored, never checked.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 申诉列表：data.appealList，totalPage 为总条数
 */
public class AppealListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> appealList;
        private int totalPage;

        public List<DataBean> getAppealList() {
            return appealList;
        }

        public void setAppealList(List<DataBean> appealList) {
            this.appealList = appealList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One appeal row. type and state are ints, so a value absent from the reply reads 0 and
         * looks the same as an explicit 0.
         */
        public static class DataBean {

            private String id;
            private String title;
            private int type;
            /**
             * adtime is a raw string; sorting or formatting by it needs a parse first.
             */
            private String adtime;
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAdtime() {
                return adtime;
            }

            public void setAdtime(String adtime) {
                this.adtime = adtime;
            }

            /**
             * state has a getter but no setter here, so code using this class can read it but
             * cannot change it through a method.
             */
            public int getState() {
                return state;
            }
        }
    }
}
