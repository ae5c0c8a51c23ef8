/*
 * A single image address string; nothing else is stored.
 */
package com.dorrivik.wujigou.bean;

/**
 * 一张图片（店铺简介图）
 */
public class ImgBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
