/*
 * Carries one update flag, set by the constructor and exposed through a getter and a setter.
 */
package com.dorrivik.wujigou.event;

public class OrderStateEvent {
    private boolean isUpData;

    public OrderStateEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
