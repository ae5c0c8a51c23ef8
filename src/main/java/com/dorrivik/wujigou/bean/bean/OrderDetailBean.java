/*
 * Models an order-detail response: OrderDetailBean extends BaseBean and wraps one DataBean.
 * DataBean holds the order's amounts, delivery and coupon details, refund data, shop and recipient
 * details, state codes and the list of OrderGoodsBean items. The classes only store values, with
 * no checks or conversions, so money and times arrive as strings and callers parse them. Many
 * getters are renamed from their fields, and a large group of fields has getters only, so setters
 * can write just part of the object.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. getData returns null until setData runs or a deserializer fills data.
 */
public class OrderDetailBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The int fields csgstate, delflag, delivtype, freetype, chtype, state, totalamt and type read
     * 0 when their key is absent, while String and List fields read null. A 0 is therefore also
     * what an unset code looks like.
     */
    public static class DataBean implements Serializable {
        private String acctendtime; //送达时间
        private String actdesc; //活动描述
        private String adtime;//创建时间
        private String advice; // 退款拒绝理由
        private String amount; //真实金额
        private int csgstate; // 闪购状态
        private int delflag;//删除标志 0否 1是
        /**
         * delivcost and freeprice are separate fields, read through getDelivCost and getFreePrice,
         * and neither fills the other.
         */
        private String delivcost; //运费
        private int delivtype;//配送方式 0平台配送 1 到店自提 2商家配送
        private String detailAddr;
        private String freeprice; //运费
        private int freetype; //包邮类型 1满减 2包邮
        private List<OrderGoodsBean> goodsList;
        private String gprice; // 优惠价格
        private String givedesc;//赠送券权益
        private String handletime; // 处理时间
        private String id;
        private String leavemsg;
        private String memcoupondesc; //优惠券说明
        private String memcouponid;  //优惠券id
        private String memvouchersdesc; //代金券说明
        private String memvouchersid;  //代金券id
        private int chtype; //购买人代要 0自已 1代人
        private String pingroupid; //拼团id
        private String ordercancertime;
        private String orderno; // 订单号
        private String orderAdtime; // 下单的时间 orderAdtime
        private String ordersum;
        private String paychannel;
        private String procetime; // 等待平台处理退款结束时间
        /**
         * A list of strings that is null, not empty, when absent, so iterate only after a null
         * check.
         */
        private List<String> rfdimg; // 退款凭证
        private String rfdreason; // 退款理由
        private String rfstate; //退款状态
        private String recename; //收件人
        private String recephone; // 收件人电话
        private String receaddr;// 收件人地址
        private String shopaddr;// 店铺地址
        private String shopid;
        private String shopname;
        private String shopphone; // 店铺电话
        private String shoptips; // 店铺公告
        private int state; // 订单状态
        private String shopDisFee;//配送费
        private int totalamt; // 商品件数
        private String totalprice; // 支付总金额
        private int type;//1:秒杀 2抢购 3满减 大于五件打5折 5开团 6补课拼团 0普通商品 8商家送货
        private String uid;
        private String uptime; //修改时间
        private String verno; //核验码
        private String lng;
        private String lat;
        private String agtratio; // 成团人数
        private String couponstate;//优惠券使用类型 0不可用 1可用

        public String getAdtime() {
            return adtime;
        }

        public String getMemcouponid() {
            return memcouponid;
        }

        public void setMemcouponid(String memcouponid) {
            this.memcouponid = memcouponid;
        }

        public String getMemvouchersid() {
            return memvouchersid;
        }

        public void setMemvouchersid(String memvouchersid) {
            this.memvouchersid = memvouchersid;
        }

        public String getMemvouchersdesc() {
            return memvouchersdesc;
        }

        public void setMemvouchersdesc(String memvouchersdesc) {
            this.memvouchersdesc = memvouchersdesc;
        }

        public int getChtype() {
            return chtype;
        }

        public void setChtype(int chtype) {
            this.chtype = chtype;
        }

        public String getPingroupid() {
            return pingroupid;
        }

        public void setPingroupid(String pingroupid) {
            this.pingroupid = pingroupid;
        }

        public String getMemcoupondesc() {
            return memcoupondesc;
        }

        public void setMemcoupondesc(String memcoupondesc) {
            this.memcoupondesc = memcoupondesc;
        }

        public String getShopDisFee() {
            return shopDisFee;
        }

        public void setShopDisFee(String shopDisFee) {
            this.shopDisFee = shopDisFee;
        }

        public String getActdesc() {
            return actdesc;
        }

        public void setActdesc(String actdesc) {
            this.actdesc = actdesc;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        /**
         * getReceAddr and setReceaddr differ in case but both use receaddr, which is separate from
         * detailAddr and shopaddr.
         */
        public String getReceAddr() {
            return receaddr;
        }

        public void setReceaddr(String receaddr) {
            this.receaddr = receaddr;
        }

        /**
         * Returns orderAdtime, not adtime: getAdtime and setAdtime use adtime, and orderAdtime has
         * no setter, so this value only comes from the bean as it was built.
         */
        public String getGenTime() {
            return orderAdtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        /**
         * Returns amount under the name getPayCash, and its setter is setAmount. It is distinct
         * from totalprice and ordersum, which have their own getters.
         */
        public String getPayCash() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getCsgstate() {
            return csgstate;
        }

        public void setCsgstate(int csgstate) {
            this.csgstate = csgstate;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getDelivCost() {
            return delivcost;
        }

        public void setDelivcost(String delivcost) {
            this.delivcost = delivcost;
        }

        /**
         * delivtype is an int code read through getDelivType. Unset, it reads 0, the same as the
         * first code in the field note.
         */
        public int getDelivType() {
            return delivtype;
        }

        public void setDelivtype(int delivtype) {
            this.delivtype = delivtype;
        }

        public String getFreePrice() {
            return freeprice;
        }

        public void setFreeprice(String freeprice) {
            this.freeprice = freeprice;
        }

        public int getFreetype() {
            return freetype;
        }

        public void setFreetype(int freetype) {
            this.freetype = freetype;
        }

        public String getGprice() {
            return gprice;
        }

        public void setGprice(String gprice) {
            this.gprice = gprice;
        }

        /**
         * Returns the id field, which is separate from the order number that getOrderNo returns.
         */
        public String getOrderId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdercancertime() {
            return ordercancertime;
        }

        public void setOrdercancertime(String ordercancertime) {
            this.ordercancertime = ordercancertime;
        }

        public String getOrderNo() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getReceName() {
            return recename;
        }

        public void setRecename(String recename) {
            this.recename = recename;
        }

        public String getRecePhone() {
            return recephone;
        }

        public void setRecephone(String recephone) {
            this.recephone = recephone;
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

        /**
         * state is an int, so an order whose payload lacks the key reads 0 here.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTotalamt() {
            return totalamt;
        }

        public void setTotalamt(int totalamt) {
            this.totalamt = totalamt;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        /**
         * Returns 0 when unset, which matches the 0 entry of the code list at the field.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getVerno() {
            return verno;
        }

        public void setVerno(String verno) {
            this.verno = verno;
        }

        public List<OrderGoodsBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Writes goodsList and pairs with getGoodsList, despite the different name.
         */
        public void setOrderGoods(List<OrderGoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Returns rfstate. From here to getLng every accessor is a getter with no setter, so these
         * values are filled only when the bean is deserialized or set reflectively.
         */
        public String getRfdState() {
            return rfstate;
        }

        public String getLeaveMsg() {
            return leavemsg;
        }

        public String getPayChannel() {
            return paychannel;
        }

        public String getGivedesc() {
            return givedesc;
        }

        public String getOrderSum() {
            return ordersum;
        }

        public String getRfdreason() {
            return rfdreason;
        }

        public String getHandletime() {
            return handletime;
        }

        public List<String> getRfdimg() {
            return rfdimg;
        }

        public String getAdvice() {
            return advice;
        }

        public String getProcetime() {
            return procetime;
        }

        public String getShopPhone() {
            return shopphone;
        }

        public String getShopAddr() {
            return shopaddr;
        }

        public String getAgtRatio() {
            return agtratio;
        }

        public String getAcctEndTime() {
            return acctendtime;
        }

        public String getShopTips() {
            return shoptips;
        }

        /**
         * couponstate is a string code, so checks compare text such as "1" rather than an int.
         */
        public String getCouponstate() {
            return couponstate;
        }

        /**
         * lat and lng are strings: numeric use needs parsing, and null means the key was absent.
         */
        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

    }
}
