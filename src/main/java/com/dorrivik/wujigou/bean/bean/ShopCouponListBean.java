/*
 * Carries one page of a shop's coupons: data holds freeCouponList plus totalPage, and each
 * DataBean row describes one coupon by an id, int type and category codes, a state string, a
 * description, an end time and two price strings.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.util.List;

/**
 * 店铺优惠券
 */
public class ShopCouponListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The list key is freeCouponList, not data, even though the row class is named DataBean;
         * renaming the field changes which key Gson reads, and the list would stay null.
         */
        private List<DataBean> freeCouponList;
        /**
         * totalPage counts pages for the whole query; a missing key reads as 0.
         */
        private int totalPage;

        public List<DataBean> getFreeCouponList() {
            return freeCouponList;
        }

        public void setFreeCouponList(List<DataBean> freeCouponList) {
            this.freeCouponList = freeCouponList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class DataBean {

            private String id;
            /**
             * type and category are int codes and read as 0 when absent, so 0 cannot mark an
             * unknown value here.
             */
            private int type;
            private String mcstate;
            private int category;
            private String cpdesc;
            private String endtime;
            /**
             * freeprice and fullprice are kept as strings as sent and must be parsed before any
             * comparison or arithmetic.
             */
            private String freeprice;
            private String fullprice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMcstate() {
                return mcstate;
            }

            public void setMcstate(String mcstate) {
                this.mcstate = mcstate;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getCpdesc() {
                return cpdesc;
            }

            public void setCpdesc(String cpdesc) {
                this.cpdesc = cpdesc;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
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
    }
}
