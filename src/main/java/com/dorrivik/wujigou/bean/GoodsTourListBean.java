/*
 * Wraps a paged list of group tours. The outer bean holds one DataBeanX, which holds a total and a
 * list of TourListBean entries. Accessor names differ from the fields: getTotalPage returns total
 * and getTourList returns the inner data, while the setters keep the field names. Callers
 * therefore write with setTotal and setData and read with getTotalPage and getTourList.
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class GoodsTourListBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int total;
        /**
         * This field shares the name data with the outer bean's field but holds the tour list, not
         * another wrapper.
         */
        private List<TourListBean> data;



        public int getTotalPage() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<TourListBean> getTourList() {
            return data;
        }

        public void setData(List<TourListBean> data) {
            this.data = data;
        }

        public static class TourListBean {

            private String tourId;
            private String initiId;
            private String initiName;
            private String initiIcon;
            /**
             * nownum, num and pnum are independent ints defaulting to 0. No method here relates
             * them or checks one against another.
             */
            private int nownum;
            private int num;
            private int pnum;
            /**
             * The end date is plain text with no format enforced here, so comparing it with the
             * current time means parsing it first.
             */
            private String tourEndDate;

            public String getInitiName() {
                return initiName;
            }

            public void setInitiName(String initiName) {
                this.initiName = initiName;
            }

            public String getInitiIcon() {
                return initiIcon;
            }

            public void setInitiIcon(String initiIcon) {
                this.initiIcon = initiIcon;
            }

            public String getInitiId() {
                return initiId;
            }

            public void setInitiId(String initiId) {
                this.initiId = initiId;
            }

            public int getNownum() {
                return nownum;
            }

            public void setNownum(int nownum) {
                this.nownum = nownum;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPnum() {
                return pnum;
            }

            public void setPnum(int pnum) {
                this.pnum = pnum;
            }

            public String getTourEndDate() {
                return tourEndDate;
            }

            public void setTourEndDate(String tourEndDate) {
                this.tourEndDate = tourEndDate;
            }

            public String getTourId() {
                return tourId;
            }

            public void setTourId(String tourId) {
                this.tourId = tourId;
            }
        }
    }
}
