/*
 * Carries the addresses of uploaded images as a plain list of strings in data, null when the key
 * is absent.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 上传图片：data 为图片地址，与上传顺序相同
 */
public class UploadGoodsImageListBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
