/*
 * Models a shopping-cart response grouped by shop. CartListBean holds a list of ShopCartListBean,
 * and each shop carries its id and name, activity info, price strings, selection and enabled
 * flags, and a list of CartGoodsBean items. Two nested classes, CartactgoodslistBean and
 * CartgoodslistBean, describe cart goods with three extra quantity and price pairs. Several
 * getters use names unlike their fields, for example getShopCartList for data and getGoodsList1
 * for cartgoodslist. Some boolean checks return a fixed false instead of reading a field.
 */
package com.dorrivik.wujigou.bean.bean;

import java.util.List;

public class CartListBean {

    /**
     * Null until setData runs. getShopCartList returns this same list reference, so changes made
     * through the returned list change this object's contents.
     */
    private List<ShopCartListBean> data;

    public List<ShopCartListBean> getShopCartList() {
        return data;
    }

    public void setData(List<ShopCartListBean> data) {
        this.data = data;
    }

    /**
     * One shop's block in the cart. All money values here are strings, so totals and comparisons
     * need parsing by the caller.
     */
    public static class ShopCartListBean {

        /**
         * getShopId reads shopid and setShopid writes it; getShopName and setShopname pair the
         * same way for shopname.
         */
        private String shopid;
        /*店铺名称*/
        private String shopname;
        /*商铺活动id*/
        private String actid;
        /*商铺活动描述*/
        private String actdesc;
        /*商铺活动状态*/
        private String actstate;
        /**
         * isSelect and enabled start false. setSelect and isSelect work on isSelect, and
         * setEnabled and isEnabled work on enabled. No method links either flag to the selection
         * flags of the goods in cartgoodslist.
         */
        private boolean isSelect;
        private String fullprice;
        private String freeprice;
        /**
         * tatalPrice has two setters, setTatalPrice and setShopTatalPrice, and getShopTatalPrice
         * reads it back, so whichever setter ran last decides the value.
         */
        private String tatalPrice;
        private boolean enabled;

        private String disfee;

        public String getDisfee() {
            return disfee;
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

        public String getShopTatalPrice() {
            return tatalPrice;
        }

        public void setTatalPrice(String tatalPrice) {
            this.tatalPrice = tatalPrice;
        }

        public String getShopId() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopName() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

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

        /**
         * Returns the String actstate typed as Object, so callers must cast or call toString to
         * use it as text.
         */
        public Object getActstate() {
            return actstate;
        }

        public void setActstate(String actstate) {
            this.actstate = actstate;
        }

        /**
         * getGoodsList1 and setGoodsList1 read and write cartgoodslist, which is declared further
         * down. The list is stored and returned by reference and is null until set.
         */
        public List<CartGoodsBean> getGoodsList1() {
            return cartgoodslist;
        }

        public void setGoodsList1(List<CartGoodsBean> cartgoodslist) {
            this.cartgoodslist = cartgoodslist;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public boolean isEnabled(){
            return enabled;
        }

        /**
         * Writes the same tatalPrice field as setTatalPrice. For example, setTatalPrice("10")
         * followed by setShopTatalPrice("8") leaves getShopTatalPrice returning "8".
         */
        public void setShopTatalPrice(String shopTatalPrice) {
            this.tatalPrice = shopTatalPrice;
        }

        /*商品列表*/
        private List<CartGoodsBean> cartgoodslist;


        /**
         * A cart goods record with the plain goods fields plus three num and price pairs
         * (num1/price1 to num3/price3) held as ints. Every int field reads 0 until set.
         */
        public static class CartactgoodslistBean {

            private String goodsid;
            private String name;
            private String img;
            private String goodsskuid;
            private int num;
            private String curprice;
            private String skuname;
            private Object skuname2;
            private int goodsstate;
            private int stocknum;
            private int totalnum;

            private boolean fuSelect;
            private int goodsBuyNum;

            private int num1;
            private int price1;
            private int num2;
            private int price2;
            private int num3;
            private int price3;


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

            /**
             * The prices here are ints, unlike the String prices in CartgoodslistBean, so they
             * hold only whole numbers. Each getter returns the stored value unchanged.
             */
            public int getNum1() {
                return num1;
            }

            public void setNum1(int num1) {
                this.num1 = num1;
            }

            public int getPrice1() {
                return price1;
            }

            public void setPrice1(int price1) {
                this.price1 = price1;
            }

            public int getNum2() {
                return num2;
            }

            public void setNum2(int num2) {
                this.num2 = num2;
            }

            public int getPrice2() {
                return price2;
            }

            public void setPrice2(int price2) {
                this.price2 = price2;
            }

            public int getNum3() {
                return num3;
            }

            public void setNum3(int num3) {
                this.num3 = num3;
            }

            public int getPrice3() {
                return price3;
            }

            public void setPrice3(int price3) {
                this.price3 = price3;
            }

            public int getTotalnum() {
                return totalnum;
            }

            public void setTotalnum(int totalnum) {
                this.totalnum = totalnum;
            }

            /**
             * setGoodsFuSelect and isGoodsFuSelect work on fuSelect, which starts false.
             */
            public void setGoodsFuSelect(boolean fuSelect){
                this.fuSelect = fuSelect;
            }

            public boolean isGoodsFuSelect(){
                return fuSelect;
            }

            public int getGoodsBuyNum() {
                return goodsBuyNum;
            }

            /**
             * Always returns false, since this class stores no such flag, so every record reads as
             * unselected on this check.
             */
            public boolean isGoodsCsSelect(){
                return false;
            }
        }


        /**
         * Like CartactgoodslistBean, but the three prices are strings and the getters for the
         * pairs carry a WsNum or GoodsPrice prefix. It also carries distribut, a goodsCsSelect
         * flag and a goodsBuyNum with both getter and setter.
         */
        public static class CartgoodslistBean {

            private String goodsid;
            private String name;
            private String img;
            private String goodsskuid;
            private int num;
            private String curprice;
            private String skuname;
            private Object skuname2;
            private int goodsstate;
            private int stocknum;
            private int totalnum;

            /*商品类型*/
            private int distribut;
            /**
             * goodsCsSelect is the only selection flag this class stores. It starts false and is
             * read by isGoodsCsSelect.
             */
            private boolean goodsCsSelect;

            private int goodsBuyNum;

            /**
             * setGoodsCurPrice writes this field and curprice; getGoodsCurPrice returns curprice,
             * so a value set there is read back through that getter.
             */
            private String goodsCurPrice;
            private int num1;

            private String price1;
            private int num2;
            private String price2;
            private int num3;
            private String price3;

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
             * setCurprice also writes curprice, so whichever of setCurprice and setGoodsCurPrice
             * ran last decides the returned price. setCurprice leaves goodsCurPrice unchanged.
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

            /**
             * getWsNum1 returns num1 and getGoodsPrice1 returns price1, and the same naming holds
             * for pairs 2 and 3. The setters keep the field names.
             */
            public int getWsNum1() {
                return num1;
            }

            public void setNum1(int num1) {
                this.num1 = num1;
            }

            public String getGoodsPrice1() {
                return price1;
            }

            public void setPrice1(String price1) {
                this.price1 = price1;
            }

            public int getWsNum2() {
                return num2;
            }

            public void setNum2(int num2) {
                this.num2 = num2;
            }

            public String getGoodsPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public int getWsNum3() {
                return num3;
            }

            public void setNum3(int num3) {
                this.num3 = num3;
            }

            public String getGoodsPrice3() {
                return price3;
            }

            public void setPrice3(String price3) {
                this.price3 = price3;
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

            public void setGoodsCsSelect(boolean goodsCsSelect){
                this.goodsCsSelect = goodsCsSelect;
            }

            public boolean isGoodsCsSelect(){
                return goodsCsSelect;
            }

            public int getGoodsBuyNum() {
                return goodsBuyNum;
            }

            public void setGoodsBuyNum(int goodsBuyNum) {
                this.goodsBuyNum = goodsBuyNum;
            }

            /**
             * Sets both price fields to the same value. For example, setGoodsCurPrice("12.50")
             * makes goodsCurPrice and curprice both "12.50".
             */
            public void setGoodsCurPrice(String goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
                this.curprice = goodsCurPrice;
            }

            /**
             * isGoodsFuSelect, isGoodsSelect and isSkuSelect each return false whatever the
             * object's state, since this class stores only goodsCsSelect.
             */
            public boolean isGoodsFuSelect(){
                 return false;
            }

            public boolean isGoodsSelect(){
                return false;
            }

            public boolean isSkuSelect(){
                return false;
            }

        }
    }
}
