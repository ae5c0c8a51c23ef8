/*
 * Represents one goods line of an order. Most values are held as Strings: prices, the buy count,
 * ids, times and the version. A few are ints, and there is a list of GoodsSku. Implementing
 * Serializable lets an instance go through Java serialization, but that only succeeds if every
 * element actually stored in goodsSku is serializable at runtime. No method computes or checks
 * anything. Some fields have getters only, and two pairs of getters read the same field.
 */
package com.dorrivik.wujigou.bean.bean;

import com.tencent.qcloud.tim.uikit.bean.GoodsSku;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsBean implements Serializable{

    private String adtime;
    /**
     * delflag, wstype and type are ints, so they read 0 until set; 0 cannot be told apart from a
     * value never supplied.
     */
    private int delflag;
    /**
     * The buy count is a String, returned by both getGoodsbuynum and getGoodsBuyNum; callers must
     * parse it before doing arithmetic, and parsing null or non-numeric text throws.
     */
    private String goodsbuynum;
    /**
     * Cost, sale, current and limit prices are all Strings; compare or add them only after
     * converting, for example with BigDecimal.
     */
    private String goodscostprice;
    private String goodsprice;
    private String goodsid;
    private String goodsimg;
    private String goodsname;
    private String goodsunit;
    private String id;
    private String orderno;
    private String skuid;
    private String uptime;
    private String version;
    private int wstype;
    /**
     * goodscurprice, freenum, goodsstate, skudesc, sellofflimitflag, goodslimitprice and zsku have
     * getters but no setter in this class, so none of this class's methods ever fill them.
     */
    private String goodscurprice;
    private int type;
    private String freenum;
    private String goodsstate;
    private String skudesc;
    private String sellofflimitflag;
    private String goodslimitprice;

    private List<GoodsSku> goodsSku;
    private String zsku;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public int getDelflag() {
        return delflag;
    }

    public void setDelflag(int delflag) {
        this.delflag = delflag;
    }

    public String getGoodsbuynum() {
        return goodsbuynum;
    }

    public void setGoodsbuynum(String goodsbuynum) {
        this.goodsbuynum = goodsbuynum;
    }

    public String getGoodscostprice() {
        return goodscostprice;
    }

    public void setGoodscostprice(String goodscostprice) {
        this.goodscostprice = goodscostprice;
    }

    public String getGoodsId() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsImg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsName() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsUnit() {
        return goodsunit;
    }

    public void setGoodsunit(String goodsunit) {
        this.goodsunit = goodsunit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getSkuId() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the same wstype field as getWstype further down; the two differ only in
     * capitalisation.
     */
    public int getWsType() {
        return wstype;
    }

    public void setWstype(int wstype) {
        this.wstype = wstype;
    }

    public String getGoodsCurPrice() {
        return goodscurprice;
    }


    /**
     * Returns the stored list reference itself, or null until setGoodsSku runs; changes made
     * through it alter this bean.
     */
    public List<GoodsSku> getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(List<GoodsSku> goodsSku) {
        this.goodsSku = goodsSku;
    }

    public String getZsku() {
        return zsku;
    }

    public String getFreenum() {
        return freenum;
    }

    public String getGoodsState() {
        return goodsstate;
    }

    public String getGoodsBuyNum() {
        return goodsbuynum;
    }

    public String getSkuDesc() {
        return skudesc;
    }

    public String getSellOffLimitFlag() {
        return sellofflimitflag;
    }

    public String getGoodsLimitPrice() {
        return goodslimitprice;
    }

    public int getWstype() {
        return wstype;
    }
}
