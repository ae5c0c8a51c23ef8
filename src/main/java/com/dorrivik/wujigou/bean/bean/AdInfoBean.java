/*
 * Holds the parsed ad list for a section: rows are reached through getData().getData(), and each
 * row pairs an image with a target. The class stores values only.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 专区广告：urlType 0 = 商品（adUrl 为 goodsId），1 = 店铺（adUrl 为 shopId）
 */
public class AdInfoBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String adImg;
            private String adUrl;
            /**
             * An int left unset reads 0, so a row without urlType reads the same as urlType 0. No
             * other value is rejected here.
             */
            private int urlType;

            public String getAdImg() {
                return adImg;
            }

            public void setAdImg(String adImg) {
                this.adImg = adImg;
            }

            public String getAdUrl() {
                return adUrl;
            }

            public void setAdUrl(String adUrl) {
                this.adUrl = adUrl;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }
    }
}
