/*
 * Carries an order number and two amounts, payCash and disMoney, all as text, so a sample such as
 * payCash 2243.16 keeps its exact digits; callers must parse the amounts before doing arithmetic.
 */
package com.dorrivik.wujigou.bean;

public class ToPayBean extends BaseBean {

    /**
     * orderNo :
     * payCash : 2243.16
     * disMoney : 20
     */

    private String orderNo;
    private String payCash;
    private String disMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayCash() {
        return payCash;
    }

    public void setPayCash(String payCash) {
        this.payCash = payCash;
    }

    public String getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(String disMoney) {
        this.disMoney = disMoney;
    }

}
