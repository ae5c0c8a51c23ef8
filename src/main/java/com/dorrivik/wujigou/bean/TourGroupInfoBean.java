/*
 * Wraps one tour record in the data field. The DataBean holds the goods identity, prices, end
 * time, member counts and two lists: GoodsSkuListBean entries and TourMemListBean members. Readers
 * call getData() and then the nested getters, checking each level for null, since nothing here
 * creates the nested objects. Numeric types differ between levels: the record's goodsCostPrice is
 * text (sample "20.00"), while each SKU entry's prices are ints (sample 20 and 18).
 */
package com.dorrivik.wujigou.bean;

import java.util.List;

public class TourGroupInfoBean extends BaseBean {

    /**
     * This is null until setData is called, so getData().getTourId() on an instance that was never
     * filled throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * endTime :
         * goodsCostPrice : 20.00
         * goodsId :
         * goodsImg :
         * goodsName :
         * memTourFlag : 0
         * memberIcon :
         * goodsSkuList : [{"goodSkuId":126,"goodsCostPrice":20,"goodsCurPrice":18,"orderNum":1,"ordernum":2,"skuNum":1}]
         * missNum : 1
         * pnum : 9
         * tourId :
         * tourMemList:
         */

        private String endTime;
        private String goodsCostPrice;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        /**
         * memTourFlag defaults to 0 when unset, the same as its sample value, so an unset flag and
         * a 0 flag look alike.
         */
        private int memTourFlag;
        /**
         * This record-level memberIcon is separate from the memberIcon of each TourMemListBean;
         * setting one does not affect the other.
         */
        private String memberIcon;
        /**
         * missNum is an int (sample 1) while pnum is text (sample "9"), so comparing them needs
         * Integer.parseInt(pnum) first; nothing here computes one from the other.
         */
        private int missNum;
        private String pnum;
        private String tourId;
        /**
         * Both lists are stored and returned by reference and stay null until set, so check for
         * null before iterating.
         */
        private List<GoodsSkuListBean> goodsSkuList;
        private List<TourMemListBean> tourMemList;

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGoodsCostPrice() {
            return goodsCostPrice;
        }

        public void setGoodsCostPrice(String goodsCostPrice) {
            this.goodsCostPrice = goodsCostPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getMemTourFlag() {
            return memTourFlag;
        }

        public void setMemTourFlag(int memTourFlag) {
            this.memTourFlag = memTourFlag;
        }

        public int getMissNum() {
            return missNum;
        }

        public void setMissNum(int missNum) {
            this.missNum = missNum;
        }

        public String getPnum() {
            return pnum;
        }

        public void setPnum(String pnum) {
            this.pnum = pnum;
        }

        public String getTourId() {
            return tourId;
        }

        public void setTourId(String tourId) {
            this.tourId = tourId;
        }

        public List<GoodsSkuListBean> getGoodsSkuList() {
            return goodsSkuList;
        }

        public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
            this.goodsSkuList = goodsSkuList;
        }

        public List<TourMemListBean> getTourMemList() {
            return tourMemList;
        }

        public void setTourMemList(List<TourMemListBean> tourMemList) {
            this.tourMemList = tourMemList;
        }

        /**
         * One tour member; all three values are text, so memberId comparisons must use equals.
         */
        public static class TourMemListBean {

            /**
             * memberIcon :
             * memberId :
             * memberName :
             */
            private String memberIcon;
            private String memberId;
            private String memberName;

            public String getMemberIcon() {
                return memberIcon;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }

        /**
         * One SKU line: goodSkuId is text even though the sample shows 126, while the prices and
         * counts are ints.
         */
        public static class GoodsSkuListBean {
            /**
             * goodSkuId : 126
             * goodsCostPrice : 20
             * goodsCurPrice : 18
             * goodsImg:
             * orderNum : 1
             * ordernum : 2
             * skuNum : 1
             * skuValue1:
             */

            private String goodSkuId;
            /**
             * An int holds whole numbers only: the sample values 20 and 18 fit, but a price with
             * cents cannot be stored here, unlike DataBean.goodsCostPrice, which carries "20.00".
             */
            private int goodsCostPrice;
            private int goodsCurPrice;
            private String goodsImg;
            /**
             * orderNum and ordernum are two separate fields that differ only in letter case. The
             * sample gives them different values (1 and 2), and getOrderNum and getOrdernum each
             * return their own field, so using the wrong accessor quietly reads the other number.
             */
            private int orderNum;
            private int ordernum;
            /**
             * skuNum is a separate int (sample 1); nothing here ties it to orderNum or ordernum.
             */
            private int skuNum;
            /**
             * Text value carried per SKU line; nothing here parses it or checks it.
             */
            private String skuValue1;

            public String getGoodSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(String goodSkuId) {
                this.goodSkuId = goodSkuId;
            }

            public int getGoodsCostPrice() {
                return goodsCostPrice;
            }

            public void setGoodsCostPrice(int goodsCostPrice) {
                this.goodsCostPrice = goodsCostPrice;
            }

            public int getGoodsCurPrice() {
                return goodsCurPrice;
            }

            public void setGoodsCurPrice(int goodsCurPrice) {
                this.goodsCurPrice = goodsCurPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public int getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(int ordernum) {
                this.ordernum = ordernum;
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
        }
    }
}
