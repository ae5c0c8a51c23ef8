/*
 * Represents one goods line in the shopping cart: goods and SKU ids, display data, price as a
 * string, quantities and stock, plus flags for selection and a chosen buy count. Fields are read
 * and written only through the getter and setter pairs below. Several getters use names that
 * differ from their field, such as getGoodsId for goodsid and getSkuId for goodsskuid.
 */
package com.dorrivik.wujigou.bean.bean;

public class CartGoodsBean {
    private String goodsid;
    /*商品名称*/
    private String name;
    /*商品图片*/
    private String img;
    /*sku id*/
    private String goodsskuid;
    /*商品数量*/
    private int num;
    /*商品现价格*/
    private String curprice;
    /*sku名称*/
    private String skuname;
    /**
     * skuname2 is typed Object, so it can hold any value stored through setSkuname2 and must be
     * type-checked before use as text.
     */
    private Object skuname2;
    private int goodsstate;
    private int stocknum;
    private int totalnum;

    /*商品类型*/
    private int distribut;
    /*是否选中*/
    private boolean goodsSelect;
    /**
     * fuSelect and goodsSelect are independent booleans, both false until set; setting one never
     * changes the other.
     */
    private boolean fuSelect;

    /**
     * goodsBuyNum is separate from num. No setter here relates them to each other or bounds them
     * by stocknum or totalnum, so any such limit must be applied by callers.
     */
    private int goodsBuyNum;
    /**
     * 购物车商品类型
     */
    private int goodsType;

    public boolean isFuSelect() {
        return fuSelect;
    }

    public void setFuSelect(boolean fuSelect) {
        this.fuSelect = fuSelect;
    }

    public int getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getGoodsId() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSkuId() {
        return goodsskuid;
    }

    public void setGoodsskuid(String goodsskuid) {
        this.goodsskuid = goodsskuid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The price is stored as a string, so totals need parsing by the caller. The getter returns
     * null if setCurprice was never called.
     */
    public String getGoodsCurPrice() {
        return curprice;
    }

    public void setCurprice(String curprice) {
        this.curprice = curprice;
    }

    public String getSkuname() {
        return skuname;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public Object getSkuname2() {
        return skuname2;
    }

    public void setSkuname2(Object skuname2) {
        this.skuname2 = skuname2;
    }

    public int getGoodsstate() {
        return goodsstate;
    }

    public void setGoodsstate(int goodsstate) {
        this.goodsstate = goodsstate;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getDistribut() {
        return distribut;
    }


    public void setGoodsSelect(boolean goodsSelect){
        this.goodsSelect = goodsSelect;
    }

    public boolean isGoodsSelect(){
        return goodsSelect;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }
}
