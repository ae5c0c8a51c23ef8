/*
 * Holds a per-shop cart response: a list of shops, each with two item lists split by a delivery
 * flag, and typed item records for each list. Data flows one way, from the outer list through
 * DataBean into NotDeliverygoodslistBean or DeliverygoodslistBean. The classes only store and
 * return values and keep no shared state. Their getters and setters do no checks or copying, so
 * callers receive and replace the live lists.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * Extends BaseBean and adds only the shop list; whatever BaseBean defines is inherited unchanged.
 */
public class ChangeCartBean extends BaseBean {


    /**
     * Stays null until setData is called, so callers of getShopCartList must handle null as well
     * as an empty list.
     */
    private List<DataBean> data;

    /**
     * The getter is named getShopCartList while the setter is setData, so bean-property tools that
     * pair getters and setters by name see two separate properties, "shopCartList" read-only and
     * "data" write-only.
     */
    public List<DataBean> getShopCartList() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop's slice of the cart: its id and name plus the two item lists, each independently
     * nullable.
     */
    public static class DataBean {

        private String shopid;
        private String shopname;
        /**
         * Inside DataBean the simple name DeliverygoodslistBean resolves to the nested class
         * below, not to the top-level class of the same name in this package, because a member
         * type shadows a same-package type.
         */
        private List<DeliverygoodslistBean> deliverygoodslist;
        /**
         * Uses a different element type from the delivery list, so items cannot be moved between
         * the two lists without copying field by field.
         */
        private List<NotDeliverygoodslistBean> notDeliverygoodslist;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public List<DeliverygoodslistBean> getDeliverygoodslist() {
            return deliverygoodslist;
        }

        public void setDeliverygoodslist(List<DeliverygoodslistBean> deliverygoodslist) {
            this.deliverygoodslist = deliverygoodslist;
        }

        public List<NotDeliverygoodslistBean> getNotDeliverygoodslist() {
            return notDeliverygoodslist;
        }

        public void setNotDeliverygoodslist(List<NotDeliverygoodslistBean> notDeliverygoodslist) {
            this.notDeliverygoodslist = notDeliverygoodslist;
        }

        /**
         * Item record for the non-delivery list; unlike the delivery item, its activity and
         * price-threshold fields are typed as String and int rather than Object.
         */
        public static class NotDeliverygoodslistBean {

            private String actid;
            private String actdesc;
            /**
             * Declared as Object, so the stored value can be of any runtime type; callers must
             * check the type before using it.
             */
            private Object actstate;
            /**
             * A primitive int, so an absent value reads as 0 rather than null; the same holds for
             * freeprice, num, curprice, goodsstate, stocknum and wssubtype.
             */
            private int fullprice;
            private int freeprice;
            private String goodsid;
            private String name;
            private String img;
            /**
             * Kept as a raw int; no code here interprets its values.
             */
            private int wssubtype;
            private String goodsskuid;
            private int num;
            /**
             * Whole-number price stored as is; no unit conversion happens in this class.
             */
            private int curprice;
            private String skuname;
            /**
             * Typed Object, unlike skuname, which is a String.
             */
            private Object skuname2;
            private int goodsstate;
            private int stocknum;
            /**
             * Typed Object while num and stocknum are int, so a total cannot be compared with them
             * without a cast or conversion.
             */
            private Object totalnum;

            public String getActid() {
                return actid;
            }

            public void setActid(String actid) {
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

            public int getFullprice() {
                return fullprice;
            }

            public void setFullprice(int fullprice) {
                this.fullprice = fullprice;
            }

            public int getFreeprice() {
                return freeprice;
            }

            public void setFreeprice(int freeprice) {
                this.freeprice = freeprice;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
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

            public int getCurprice() {
                return curprice;
            }

            public void setCurprice(int curprice) {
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
        }

        /**
         * Item record for the delivery list; it mirrors NotDeliverygoodslistBean except that
         * actid, actdesc, fullprice and freeprice are typed Object here.
         */
        public static class DeliverygoodslistBean {

            /**
             * These five activity and threshold fields are Object, so unlike the non-delivery item
             * they can hold null or any type; arithmetic on fullprice or freeprice needs a type
             * check first.
             */
            private Object actid;
            private Object actdesc;
            private Object actstate;
            private Object fullprice;
            private Object freeprice;
            private String goodsid;
            private String name;
            private String img;
            private int wssubtype;
            private String goodsskuid;
            private int num;
            /**
             * Int here as in the other item class, so curprice is the one price field with the
             * same type in both item records.
             */
            private int curprice;
            private String skuname;
            private Object skuname2;
            private int goodsstate;
            private int stocknum;
            /**
             * Object-typed like its counterpart in the non-delivery item.
             */
            private Object totalnum;

            public Object getActid() {
                return actid;
            }

            public void setActid(Object actid) {
                this.actid = actid;
            }

            public Object getActdesc() {
                return actdesc;
            }

            public void setActdesc(Object actdesc) {
                this.actdesc = actdesc;
            }

            public Object getActstate() {
                return actstate;
            }

            public void setActstate(Object actstate) {
                this.actstate = actstate;
            }

            public Object getFullprice() {
                return fullprice;
            }

            public void setFullprice(Object fullprice) {
                this.fullprice = fullprice;
            }

            public Object getFreeprice() {
                return freeprice;
            }

            public void setFreeprice(Object freeprice) {
                this.freeprice = freeprice;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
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

            public int getCurprice() {
                return curprice;
            }

            public void setCurprice(int curprice) {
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
        }
    }
}
