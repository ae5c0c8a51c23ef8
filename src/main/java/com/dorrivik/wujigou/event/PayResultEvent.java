/*
 * Carries an integer result code from the constructor, plus an isPay flag that starts false and
 * changes only through setPay.
 */
package com.dorrivik.wujigou.event;

public class PayResultEvent {
    private boolean isPay;

    private int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
