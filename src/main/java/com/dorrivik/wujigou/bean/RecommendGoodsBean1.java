/*
 * A flat goods summary for shop cards: an id, a wssubtype, a name, two images and two prices, all
 * strings except wssubtype. It does not extend BaseBean.
 */
package com.dorrivik.wujigou.bean;

/**
 * 店铺推荐商品（首页店铺卡片、好店列表）
 */
public class RecommendGoodsBean1 {

    private String goodsId;
    private int wssubtype;
    private String goodsName;
    private String img;
    /**
     * img2 is a second image separate from img; this class does not choose between them.
     */
    private String img2;
    private String minPrice;
    /**
     * Both prices are strings, so comparing them needs parsing first. String order would put
     * "12.00" before "9.90", because '1' sorts before '9'.
     */
    private String originPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getWssubtype() {
        return wssubtype;
    }

    public void setWssubtype(int wssubtype) {
        this.wssubtype = wssubtype;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
