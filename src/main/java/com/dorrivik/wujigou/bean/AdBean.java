/*
 * Holds one advertisement entry as plain mutable fields, each with a getter and setter; nothing is
 * computed or validated. Two similar groups of fields sit side by side: adImg, adUrl and urlType,
 * and img, urltype and urlvalue. They are stored separately and never copied into each other, so a
 * reader must use the getters of whichever group was filled.
 */
package com.dorrivik.wujigou.bean;

public class AdBean {

    private String adImg;
    private String adUrl;
    private String urlType;
    /**
     * actType and goodsType are ints, so an unset value reads as 0 rather than null.
     */
    private int actType;

    private String img;
    private String urltype;
    private String urlvalue;

    private int goodsType;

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

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrltype() {
        return urltype;
    }

    public void setUrltype(String urltype) {
        this.urltype = urltype;
    }

    public String getUrlvalue() {
        return urlvalue;
    }

    public void setUrlvalue(String urlvalue) {
        this.urlvalue = urlvalue;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
