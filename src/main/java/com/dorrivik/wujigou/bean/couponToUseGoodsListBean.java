/*
 * Carries a page of goods usable with a coupon: data holds a total and the rows, exposed through
 * getTotalPage and getGoodsList, while the fields and setters keep the response keys total and
 * data.
 */
package com.dorrivik.wujigou.bean;

import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;

import java.util.List;

/**
 * 优惠券可用商品：行与店铺商品列表的行同形
 */
public class couponToUseGoodsListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int total;
        private List<GoodsListBean> data;

        public int getTotalPage() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodsListBean> getGoodsList() {
            return data;
        }

        public void setData(List<GoodsListBean> data) {
            this.data = data;
        }

        /**
         * Adds nothing, so each row parses exactly as the inherited goods row, Gson filling fields
         * declared in the superclass too.
         */
        public static class GoodsListBean extends StoreGoodsListBean.DataBeanX.GoodsList {
        }
    }
}
