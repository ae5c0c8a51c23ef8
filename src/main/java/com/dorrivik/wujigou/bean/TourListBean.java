/*
 * Holds one tour entry as seven string properties, each read and written through a plain getter
 * and setter pair with no checks or conversion. Implementing Serializable lets an instance be
 * written with Java object serialization.
 */
package com.dorrivik.wujigou.bean;

import java.io.Serializable;

public class TourListBean implements Serializable {

    /**
     * Counts such as nownum, pnum and num, and the end date, are kept as raw strings. Any
     * arithmetic or date comparison needs the caller to parse them first and to handle null, which
     * is what every field reads until its setter runs.
     */
    private String nownum;
    private String pnum;
    private String tourId;
    private String initiName;
    private String initiIcon;
    private String num;
    private String tourEndDate;

    public String getNownum() {
        return nownum;
    }

    public void setNownum(String nownum) {
        this.nownum = nownum;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTourEndDate() {
        return tourEndDate;
    }

    public void setTourEndDate(String tourEndDate) {
        this.tourEndDate = tourEndDate;
    }
}
