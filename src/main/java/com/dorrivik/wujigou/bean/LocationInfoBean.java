/*
 * One picked place: a name and an address for display, plus a select mark held only in this
 * object.
 */
package com.dorrivik.wujigou.bean;

/**
 * 地图选点的一个位置
 */
public class LocationInfoBean {

    private String name;
    private String address;
    /**
     * False by default, so a new list of places has none chosen until setSelect(true) is called.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
