/*
 * Models the shopping-cart list response and the client-side state built on top of it. Each
 * ShopCartListBean holds a shop's id and name, two item lists that share the top-level
 * DeliverygoodslistBean type, selection and enabled flags, string totals and an expiry string.
 * Because both lists share one element type, an item object can be moved between them directly.
 * The flags and totals are stored only: nothing here computes them from the items, so whoever
 * changes selection must also update the totals.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

public class GetShopCartListBean extends BaseBean {


    /**
     * Null until setData runs; getShopCartList hands back this same list, and the differing names
     * split it into two bean properties.
     */
    private List<ShopCartListBean> data;

    public List<ShopCartListBean> getShopCartList() {
        return data;
    }

    public void setData(List<ShopCartListBean> data) {
        this.data = data;
    }

    public static class ShopCartListBean {

        private String shopid;
        private String shopname;
        /**
         * The four booleans default to false on a new instance, so a fresh shop starts unselected
         * and not enabled until a caller sets them.
         */
        private boolean isSelect;
        private boolean isDeliverySelect;
        /**
         * Totals are Strings written only through setShopTatalPrice and setShopTatalPricNo, whose
         * names do not pair with getTotalPrice and getTotalPriceNo for property-based tools.
         */
        private String totalPrice;
        private String totalPriceNo;
        private boolean isEnabled;
        private boolean isDeliveryEnabled;
        /**
         * Kept as an unparsed string; no date handling happens here.
         */
        private String expireDate;
        private List<DeliverygoodslistBean> deliverygoodslist;
        /**
         * Holds the same element type as deliverygoodslist, unlike ChangeCartBean, which uses two
         * distinct item classes.
         */
        private List<DeliverygoodslistBean> notDeliverygoodslist;

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public boolean isDeliveryEnabled() {
            return isDeliveryEnabled;
        }

        public void setDeliveryEnabled(boolean deliveryEnabled) {
            isDeliveryEnabled = deliveryEnabled;
        }

        public boolean isDeliverySelect() {
            return isDeliverySelect;
        }

        public void setDeliverySelect(boolean deliverySelect) {
            isDeliverySelect = deliverySelect;
        }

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

        public List<DeliverygoodslistBean> getNotDeliverygoodslist() {
            return notDeliverygoodslist;
        }

        public void setNotDeliverygoodslist(List<DeliverygoodslistBean> notDeliverygoodslist) {
            this.notDeliverygoodslist = notDeliverygoodslist;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Stores the string as given, with no format or numeric check.
         */
        public void setShopTatalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setShopTatalPricNo(String totalPriceNo) {
            this.totalPriceNo = totalPriceNo;
        }

        public String getTotalPriceNo() {
            return totalPriceNo;
        }

    }
}
