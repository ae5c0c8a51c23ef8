/*
 * Models a paged order-list response: the outer bean wraps DataBeanX, which holds a total and the
 * current list of OrderListBean entries, each carrying its own goods list. Every level implements
 * Serializable, so the whole tree can be written out with Java serialization, provided each object
 * the lists hold is serializable too. Values pass through getters and setters unchanged and
 * without copying.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ComOrderListBean extends BaseBean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Returned as is by getTotalPage; no page count is derived from it here.
         */
        private int total;
        private List<OrderListBean> data;

        /**
         * Getter and setter names differ (getTotalPage versus setTotal), so a bean property
         * "totalPage" is read-only and "total" is write-only.
         */
        public int getTotalPage() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<OrderListBean> getOrderList() {
            return data;
        }

        public void setData(List<OrderListBean> data) {
            this.data = data;
        }

        public static class OrderListBean implements Serializable {

            /**
             * Primitive ints default to 0 when never set, which callers cannot tell apart from a
             * real 0.
             */
            private int orderType;
            private String tourId;
            private String verno;
            private String orderno;
            private String amount;
            private int state;
            private String shopname;
            /**
             * rfstate and verno have getters but no setters, so no shown code assigns them; they
             * stay null unless they are filled by direct field access such as reflection.
             */
            private String rfstate;

            private List<OrderGoodsBean> orderGoods;

            public String getTourId() {
                return tourId;
            }

            public void setTourId(String tourId) {
                this.tourId = tourId;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getShopName() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getOrderSum() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOrderNo() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            /**
             * Returns the state field, despite the getter name.
             */
            public int getType() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public List<OrderGoodsBean> getGoodsList() {
                return orderGoods;
            }

            public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
                this.orderGoods = orderGoods;
            }

            public String getRfstate() {
                return rfstate;
            }

            public String getVerno() {
                return verno;
            }
        }
    }
}
