/*
 * Carries a shop's images as a list of one-field rows, each with an img string.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 店铺图片
 */
public class ShopImgBean extends BaseBean {

    /**
     * data is null when the key is absent, which differs from an empty list; check both before
     * showing pictures.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
