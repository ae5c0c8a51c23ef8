/*
 * Carries a single townId string with a getter and setter; it is null until set.
 */
package com.dorrivik.wujigou.bean;

public class LocationTownBean extends BaseBean {
    private String townId;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
