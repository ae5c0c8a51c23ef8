/*
 * Describes a single cart item: product identity, SKU, quantity, stock, activity data, and prices
 * kept as strings. It also carries a selection flag set from outside. Several getters use names
 * different from their fields and setters (getGoodsId and setGoodsid, for example), so bean-style
 * property tools treat each pair as two separate properties.
 */
package com.dorrivik.wujigou.bean.bean;

public class DeliverygoodslistBean {


    private Object actid;
    /**
     * Typed String here, while actid and actstate stay Object; the nested item classes in
     * ChangeCartBean type these fields differently.
     */
    private String actdesc;
    private Object actstate;
    /**
     * Prices are Strings in this class, so any arithmetic needs parsing and a check for null or
     * non-numeric text first.
     */
    private String fullprice;
    private String freeprice;
    private String goodsid;
    private String name;
    private String img;
    private int wssubtype;
    private String goodsskuid;
    /**
     * Primitive int that defaults to 0; no bounds against stocknum are enforced here.
     */
    private int num;
    private String curprice;
    private String skuname;
    private Object skuname2;
    private int goodsstate;
    private int stocknum;
    private Object totalnum;
    /**
     * wsType, producttypes and wssubtype are raw ints with no interpretation in this class.
     */
    private int wsType;
    private int producttypes;
    /**
     * Defaults to false for a new instance and is changed only through setGoodsSelect; it is held
     * on the item so selection state travels with it when the item is moved or re-read.
     */
    private boolean isGoodsSelect;

    private String commoditycode;//商品编码

    public String getCommoditycode() {
        return commoditycode;
    }

    public void setCommoditycode(String commoditycode) {
        this.commoditycode = commoditycode;
    }

    public int getProducttypes() {
        return producttypes;
    }

    public void setProducttypes(int producttypes) {
        this.producttypes = producttypes;
    }

    public int getWsType() {
        return wsType;
    }

    public void setWsType(int wsType) {
        this.wsType = wsType;
    }

    public Object getActid() {
        return actid;
    }

    public void setActid(Object actid) {
        this.actid = actid;
    }

    public String getActdesc() {
        return actdesc;
    }

    public void setActdesc(String actdesc) {
        this.actdesc = actdesc;
    }

    public Object getActstate() {
        return actstate;
    }

    public void setActstate(Object actstate) {
        this.actstate = actstate;
    }

    public String getFullprice() {
        return fullprice;
    }

    public void setFullprice(String fullprice) {
        this.fullprice = fullprice;
    }

    public String getFreeprice() {
        return freeprice;
    }

    public void setFreeprice(String freeprice) {
        this.freeprice = freeprice;
    }

    /**
     * Reads the goodsid field; the matching setter is setGoodsid.
     */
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

    public int getWssubtype() {
        return wssubtype;
    }

    public void setWssubtype(int wssubtype) {
        this.wssubtype = wssubtype;
    }

    public String getGoodsskuid() {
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
     * Returns the curprice string unparsed; it may be null.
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

    public Object getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(Object totalnum) {
        this.totalnum = totalnum;
    }

    public boolean isGoodsSelect() {
        return isGoodsSelect;
    }

    /**
     * The parameter name drops the "is" prefix while the field keeps it, so the assignment writes
     * the field directly.
     */
    public void setGoodsSelect(boolean goodsSelect) {
        isGoodsSelect = goodsSelect;
    }
}
