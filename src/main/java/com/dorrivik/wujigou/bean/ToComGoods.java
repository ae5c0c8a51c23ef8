/*
 * One goods' review as it is being written: the skuId it belongs to, a float star rating, the text
 * and a list of picked image paths.
 */
package com.dorrivik.wujigou.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一件商品的评价：星级、内容与图片地址
 */
public class ToComGoods {

    private String skuId;
    /**
     * star is a float, so half stars such as 4.5 fit; it reads 0 until set.
     */
    private float star;
    private String content;
    /** Starts empty: CommentGoodsAdapter lists and counts it before any photo is added. */
    private List<String> selectImgList = new ArrayList<>();

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getSelectImgList() {
        return selectImgList;
    }

    /**
     * Swaps in the caller's list object and drops the starting empty list, so later changes to the
     * caller's list show here too.
     */
    public void setSelectImgList(List<String> selectImgList) {
        this.selectImgList = selectImgList;
    }
}
