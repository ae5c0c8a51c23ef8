/*
 * Holds the latest-version reply: data carries the version string and the package address, both
 * stored as raw strings. Any version comparison or download must parse or validate them outside
 * this class.
 */
package com.dorrivik.wujigou.bean;

/**
 * 最新版本：no 为 "versionName.versionCode"，url 为安装包地址
 */
public class VersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String no;
        private String url;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
