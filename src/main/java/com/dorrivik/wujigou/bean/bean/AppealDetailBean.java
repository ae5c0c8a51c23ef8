/*
 * Models the result of an appeal-detail lookup. The outer class wraps a single DataBean, and
 * DataBean holds the appeal's fields: who filed it, which goods it concerns, its text, images,
 * source, handling state and reply. Readers reach the record through getAppealDetail, which
 * returns the same object setData stored. Several DataBean getters expose a field under a
 * different name than its setter, so a maintainer must match them pair by pair.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

public class AppealDetailBean extends BaseBean {

    /**
     * Stays null until setData is called, and getAppealDetail returns it as is, so callers must
     * handle null before reading any appeal field.
     */
    private DataBean data;

    public DataBean getAppealDetail() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns its field unchanged. The int fields (delflag, type, state) read 0 and
     * the object fields read null until set, and no range for the int codes is defined here.
     */
    public static class DataBean {
        private String remarks;     //意见

        private String adtime;  //申请时间

        private int delflag;    //是否删除

        private String id;  //申诉id

        private String uid; //用户id

        /**
         * nickname, phoneNum and version are typed Object, so callers must check for null and the
         * runtime type before using them as text.
         */
        private Object nickname;    //申请人

        private int type;   //申诉类型

        private String elevancesid; //商品id

        private String elevancesimg;    //商品缩略图

        private String elevancesname;   //商品名称

        private String elevancesprice;  //商品价格

        private String elevancesshopname;    //商店名称

        private String title;   //标题

        private String content; //内容

        private String subtype; //申诉原因

        /**
         * The whole image set is one string, and nothing in this class splits it into separate
         * images.
         */
        private String imgs;    //图片集

        private Object phoneNum;    //申请人电话号码

        private String source;  //申诉来源

        private int state;  //处理状态
        private String reply; //回复内容

        private Object version;

        private String uptime;
        /**
         * getAdvice reads remarks, the value written by setRemarks; likewise getAppealTime reads
         * adtime, written by setAdtime.
         */
        public String getAdvice() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAppealTime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns type as written by setType; what each value means is not defined in this class.
         */
        public int getAppealType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getElevancesid() {
            return elevancesid;
        }

        public void setElevancesid(String elevancesid) {
            this.elevancesid = elevancesid;
        }

        /**
         * The goods getters drop the elevances prefix: getImg, getShopName, getPrice and getName
         * read elevancesimg, elevancesshopname, elevancesprice and elevancesname, each written by
         * the matching setElevances setter.
         */
        public String getImg() {
            return elevancesimg;
        }

        public void setElevancesimg(String elevancesimg) {
            this.elevancesimg = elevancesimg;
        }

        public String getShopName() {
            return elevancesshopname;
        }

        public void setElevancesshopname(String elevancesshopname) {
            this.elevancesshopname = elevancesshopname;
        }

        public String getPrice() {
            return elevancesprice;
        }

        public void setElevancesprice(String elevancesprice) {
            this.elevancesprice = elevancesprice;
        }

        public String getName() {
            return elevancesname;
        }

        public void setElevancesname(String elevancesname) {
            this.elevancesname = elevancesname;
        }

        /**
         * getAppealTitle and getAppealContent read title and content, which are written by
         * setTitle and setContent.
         */
        public String getAppealTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppealContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubtype() {
            return subtype;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public Object getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(Object phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }
        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the String reply typed as Object, so a caller wanting text needs a cast or
         * toString. It gets null if no reply was set.
         */
        public Object getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
