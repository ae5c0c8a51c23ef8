/*
 * Models a goods-detail response: GoodsDetailBean extends BaseBean and wraps one DataBean.
 * DataBean carries prices, purchase limits, shop details, promotion and group-buy timing, delivery
 * settings, and lists of images, SKU entries, coupons and TourList entries. The classes only hold
 * values, so any parsing, comparing or choosing between fields is left to callers. Most prices,
 * counts and times are strings, while some counts and flags are int. Several getters differ in
 * name from the field they return, so a field is best found through its getter. Every nested class
 * implements Serializable, so the whole tree can be serialized as one object.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. data stays null until setData runs or a deserializer fills it, so callers that
 * read getData().getXxx() need a null check first.
 */
public class GoodsDetailBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field starts at its Java default: String and List fields are null, and int fields such
     * as minbuynum, fullNum, freeNum, isCollect, shopCollect, producttypes, promote, goNum and
     * wsNum1 to wsNum3 are 0. A missing key therefore cannot be told apart from a real 0. Many
     * fields have a getter but no setter, and nothing in this class writes them, so they keep the
     * default unless deserialization or reflection sets them.
     */
    public static class DataBean implements Serializable{
        private String actDes;

        private String allowNo;
        private String deadline;
        /**
         * maxbuynum and maxBuyNum are two separate fields that differ only in letter case. Each
         * has its own getter, getMaxbuynum and getMaxBuyNum, but only maxbuynum has a setter.
         * Whichever key the payload uses decides which getter returns a value, and the other
         * returns null.
         */
        private String maxbuynum;
        private String maxBuyNum;
        private String typeid; // 商品分类id
        private String uptime;
        private String detailaddr;
        /**
         * Kept as int while both maximum fields are strings, so a range check has to parse the
         * maximum first. For example, maxbuynum "10" parses to 10 and is then compared with a
         * minbuynum of 1.
         */
        private int minbuynum;
        private String minprice;
        private int fullNum;
        private int freeNum;
        private String goodsCurPrice;
        private String goodsDesc;
        /**
         * The gallery is a list of strings that is null, not empty, when the key is missing, so
         * loops over getGoodsImg() need a null check.
         */
        private List<String> goodsImg;
        private String goodsId;
        private String goodsName;
        private String goodsSales;
        private String goodsSkuImg;
        private String goodsUnit;
        private String incFreight;
        private int isCollect;
        private String skuId;// skuid
        /**
         * Both are declared on one line, have no setters, and are read only through getGoStartTime
         * and getGoEndTime.
         */
        private String startTime, endTime; // 抢购商品跳过来的才有

        /**
         * No setter, so getShareUrl returns null unless the value was filled in when the bean was
         * built.
         */
        private String shareUrl;

        /*------------------------------------------------------------------- 其它接口需要 -----------------------------------------------------*/
        private String shopId;
        private String shopName;
        private String shopLogo;
        private String shopScore;  // 店铺评分
        private String shopPhone;
        private int shopCollect;
        private String state;
        private String goodsdistribut;//商品配送方式 0：平台配送 1：自提 2：平台配送+自提 3:商家配送 4:商家配送+自提
        private String shopdisfee;

        private String disctState; // 打折标志 1有 // 商品列表显示0:没有，1:打5折 , 2:满减 3:秒杀：. 4:限时特惠
        private String origprice; // 折前原价
        private String goodsCostPrice; //成本价
        /**
         * goodsPrice1 to 3, wsNum1 to 3 and freight1 to 3 form three groups that share a numeric
         * suffix. Each has its own getter and nothing here links them, so a caller that combines
         * them reads the same suffix from each, for example getWsNum2 with getGoodsPrice2 and
         * getFreight2.
         */
        private String goodsPrice1;
        private String goodsPrice2;
        private String goodsPrice3;
        private int wsNum1;
        private int wsNum2;
        private int wsNum3;
        private String freight1;
        private String freight2;
        private String freight3;
        private String goodsOrigPrice;  //原价
        private String shopdisstate;//商家配送状态 0：打开 1:关闭
        private String startFreight;  //商家起送值

        private String goSales; // 团购商品销量  前端计算用的商品 成团记录

        private int producttypes;// 商品类型 0普通商品 1预售商品
        private String saleeTime;  //0表示结束，1表示进行中,预售商品时所需要的状态

        private int promote;//秒杀标记
        private int goNum;//已售数量
        private String shopCartNum;//购物车数量
        private String agtRatio;//成团数量
        private String actEndTime;//结束时间
        private String actStartTime;//开始时间
        private String goRatio;//秒杀商品占比
        private String tourTime, goodsState;
        private String tourState;
        /**
         * Read through getTourList; with no setter it stays null unless filled during
         * deserialization.
         */
        private List<TourList> tourList;
        private String shopAddr;
        private String shopDistance;
        private String shopRate;
        private String shopRcToken;

        private List<Coupon> couponList;

        /**
         * Exposed by getGoodsSku and written by setGoodSkuList, so the getter and setter names
         * match neither each other nor the field.
         */
        private List<GoodSkuListBean> goodSkuList;

        private String sellOffLimitFlag;// 限时特惠商品是否抢光了：0：未抢光    1：抢光了
        private String limitstarttime; //限时特惠开始时间
        private String limitendtime; //限时时间结束
        private String goodsLimitPrice; //限时特惠售价
        private String limitstate; //当前时间上述两者判断值 小于0未开始 大于0为已开始

        /**
         * csgEndTime is declared just below these accessors. Java methods see a field regardless
         * of where it is declared, so its position has no effect.
         */
        public String getCsgEndTime() {
            return csgEndTime;
        }

        public void setCsgEndTime(String csgEndTime) {
            this.csgEndTime = csgEndTime;
        }

        private String csgEndTime;//闪购结束时间

        public String getSaleeTime() {
            return saleeTime;
        }

        public void setSaleeTime(String saleeTime) {
            this.saleeTime = saleeTime;
        }

        public int getProducttypes() {
            return producttypes;
        }

        public void setProducttypes(int producttypes) {
            this.producttypes = producttypes;
        }

        public int getPromote() {
            return promote;
        }

        public void setPromote(int promote) {
            this.promote = promote;
        }

        public String getOrigprice() {
            return origprice;
        }

        public void setOrigprice(String origprice) {
            this.origprice = origprice;
        }

        /**
         * The setter writes goSales, and this getter returns goSales. It is separate from
         * goodsSales.
         */
        public String getGoSales() {
            return goSales;
        }

        public void setGoSales(String goSales) {
            this.goSales = goSales;
        }

        public String getShopdisstate() {
            return shopdisstate;
        }

        public void setShopdisstate(String shopdisstate) {
            this.shopdisstate = shopdisstate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMaxbuynum() {
            return maxbuynum;
        }

        public void setMaxbuynum(String maxbuynum) {
            this.maxbuynum = maxbuynum;
        }

        public List<Coupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<Coupon> couponList) {
            this.couponList = couponList;
        }

        public String getDetailaddr() {
            return detailaddr;
        }

        public void setDetailaddr(String detailaddr) {
            this.detailaddr = detailaddr;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public int getFullNum() {
            return fullNum;
        }

        public void setFullNum(int fullNum) {
            this.fullNum = fullNum;
        }

        public String getGoodsCurPrice() {
            return goodsCurPrice;
        }

        public void setGoodsCurPrice(String goodsCurPrice) {
            this.goodsCurPrice = goodsCurPrice;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSales() {
            return goodsSales;
        }

        public void setGoodsSales(String goodsSales) {
            this.goodsSales = goodsSales;
        }

        public String getGoodsSkuImg() {
            return goodsSkuImg;
        }

        public void setGoodsSkuImg(String goodsSkuImg) {
            this.goodsSkuImg = goodsSkuImg;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getIncFreight() {
            return incFreight;
        }

        public void setIncFreight(String incFreight) {
            this.incFreight = incFreight;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        /**
         * Returns minprice even though the setter is setMinprice, so the names in this getter and
         * setter pair differ.
         */
        public String getGoodsMinPrice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public int getShopCollect() {
            return shopCollect;
        }

        public void setShopCollect(int shopCollect) {
            this.shopCollect = shopCollect;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getShopScore() {
            return shopScore;
        }

        public void setShopScore(String shopScore) {
            this.shopScore = shopScore;
        }

        /**
         * Returns DataBean's own skuId, which is distinct from the per-SKU id that
         * GoodSkuListBean.getSkuId returns.
         */
        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public List<GoodSkuListBean> getGoodsSku() {
            return goodSkuList;
        }

        public void setGoodSkuList(List<GoodSkuListBean> goodSkuList) {
            this.goodSkuList = goodSkuList;
        }

        public List<String> getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(List<String> goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShopRcToken() {
            return shopRcToken;
        }

        /**
         * Returns actDes; the getter spells Desc while the field is actDes, and there is no
         * setter.
         */
        public String getActDesc() {
            return actDes;
        }

        /**
         * Returns startFreight; the underscore name does not match the field, and there is no
         * setter.
         */
        public String getStart_freight() {
            return startFreight;
        }

        /**
         * Reads the same incFreight field as getIncFreight, so both return one value and
         * setIncFreight changes what each returns.
         */
        public String getInc_freight() {
            return incFreight;
        }

        public List<TourList> getTourList() {
            return tourList;
        }

        /**
         * goNum is an int with no setter, so this returns 0 when the key is absent.
         */
        public int getGoNum() {
            return goNum;
        }

        /**
         * One entry of goodSkuList. Besides the values it is read with, it carries selectNum and
         * isselect, which start at 0 and false and can be changed through their setters after the
         * entry is built. goodsCostPrice, goodsLimitPrice and goodsid have getters only.
         */
        public static class GoodSkuListBean implements Serializable{
            private String goodSkuId;
            private String goodsCurPrice;
            private String goodsImg;
            private String goodsOrigPrice;
            private int skuNum;
            private String skuValue1;
            private String goodsLimitPrice;

            private int selectNum; //选择数量

            private String goodsCostPrice; //原价

            private boolean isselect; // 是否选中

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }

            /**
             * Returns goodSkuId; the getter says SkuId and the setter says setGoodSkuId, but both
             * work on the same field.
             */
            public String getSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(String goodSkuId) {
                this.goodSkuId = goodSkuId;
            }

            public String getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsOrigPrice() {
                return goodsOrigPrice;
            }

            public void setGoodsOrigPrice(String goodsOrigPrice) {
                this.goodsOrigPrice = goodsOrigPrice;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public String getSkuValue1() {
                return skuValue1;
            }

            public void setSkuValue1(String skuValue1) {
                this.skuValue1 = skuValue1;
            }

            /**
             * Declared among the methods rather than with the other fields. It is read by
             * getGoodsId and never set in this class, and its lowercase name differs from
             * DataBean.goodsId.
             */
            private String goodsid;
            public String getGoodsCostPrice() {
                return goodsCostPrice;
            }

            /**
             * Boolean accessor named "is" plus the field name, giving isIsselect; setIsselect
             * pairs with it.
             */
            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            /**
             * The per-SKU limited price, separate from DataBean.getGoodsLimitPrice, and without a
             * setter.
             */
            public String getGoodsLimitPrice() {
                return goodsLimitPrice;
            }

            public String getGoodsId() {
                return goodsid;
            }
        }

        public String getGoodsCostPrice() {
            return goodsCostPrice;
        }

        public String getAgtRatio() {
            return agtRatio;
        }

        public String getActEndTime() {
            return actEndTime;
        }

        public String getActStartTime() {
            return actStartTime;
        }

        public String getDisctState() {
            return disctState;
        }

        public String getMaxBuyNum() {
            return maxBuyNum;
        }

        public String getGoodsOrigPrice() {
            return goodsOrigPrice;
        }

        public String getGoodsPrice1() {
            return goodsPrice1;
        }

        public String getGoodsPrice2() {
            return goodsPrice2;
        }

        public String getGoodsPrice3() {
            return goodsPrice3;
        }

        public int getWsNum1() {
            return wsNum1;
        }

        public int getWsNum2() {
            return wsNum2;
        }

        public int getWsNum3() {
            return wsNum3;
        }

        public String getFreight1() {
            return freight1;
        }

        public String getFreight2() {
            return freight2;
        }

        public String getFreight3() {
            return freight3;
        }

        public String getGoRatio() {
            return goRatio;
        }

        public String getGoStartTime() {
            return startTime;
        }//拼团开始时间

        public String getGoEndTime() {
            return endTime;
        }//拼团结束时间

        public String getTourTime() {
            return tourTime;
        }//套餐设置时间

        public String getTourState() {
            return tourState;
        }

        public String getGoodsState() {
            return goodsState;
        }

        public String getShopAddr() {
            return shopAddr;
        }

        public String getShopRate() {
            return shopScore;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        /**
         * Returns goodsdistribut, the delivery-mode code string whose values are listed at the
         * field.
         */
        public String getDistribut() {
            return goodsdistribut;
        }

        /**
         * Returns shopdisfee as text, so any fee arithmetic has to parse it first.
         */
        public String getDisfee() {
            return shopdisfee;
        }

        public String getAllowNo() {
            return allowNo;
        }

        public String getShopCartNum() {
            return shopCartNum;
        }

        public String getDeadline() {
            return deadline;
        }

        /**
         * Reads tourNum, which is declared after these getters; it has no setter and stays null
         * unless filled during deserialization.
         */
        public String getTourNum() {
            return tourNum;
        }

        public String getLimitstarttime() {
            return limitstarttime;
        }

        public String getGoodsLimitPrice() {
            return goodsLimitPrice;
        }

        public String getLimitendtime() {
            return limitendtime;
        }

        public String getSellOffLimitFlag() {
            return sellOffLimitFlag;
        }

        /**
         * limitstate is a string, so the sign test described at the field needs parsing first. For
         * example, "-30" parses to -30, which is below 0 and which the field note reads as not
         * started.
         */
        public String getLimitstate() {
            return limitstate;
        }

        //        套餐拼团数量
        private String tourNum;

        /**
         * One coupon entry. The int field is category, but its accessors are getType and setType,
         * and it reads 0 when unset.
         */
        public static class Coupon implements Serializable{
            private int category;
            /**
             * Both amounts are strings and need parsing before any arithmetic.
             */
            private String freeprice;
            private String fullprice;

            public int getType() {
                return category;
            }

            public void setType(int category) {
                this.category = category;
            }

            public String getFreeprice() {
                return freeprice;
            }

            public void setFreeprice(String freeprice) {
                this.freeprice = freeprice;
            }

            public String getFullprice() {
                return fullprice;
            }

            public void setFullprice(String fullprice) {
                this.fullprice = fullprice;
            }
        }

        /**
         * One TourList entry. Every field, including pnum, nownum and num, is a String with both a
         * getter and a setter, so numeric use needs parsing.
         */
        public static class TourList implements Serializable{
            private String tourId;
            private String initiName;
            private String initiIcon;
            private String pnum;
            private String nownum;
            private String num;
            private String tourEndDate;//开团结束时间

            public String getTourId() {
                return tourId;
            }

            public String getInitiName() {
                return initiName;
            }

            public String getInitiIcon() {
                return initiIcon;
            }

            public String getPnum() {
                return pnum;
            }

            public String getNownum() {
                return nownum;
            }

            public String getNum() {
                return num;
            }

            public String getTourEndDate() {
                return tourEndDate;
            }

            public void setTourId(String tourId) {
                this.tourId = tourId;
            }

            public void setInitiName(String initiName) {
                this.initiName = initiName;
            }

            public void setInitiIcon(String initiIcon) {
                this.initiIcon = initiIcon;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }

            public void setNownum(String nownum) {
                this.nownum = nownum;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setTourEndDate(String tourEndDate) {
                this.tourEndDate = tourEndDate;
            }

        }

    }
}
