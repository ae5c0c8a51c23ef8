/*
 * Carries one boolean state, fixed when the event is constructed.
 */
package com.dorrivik.wujigou.event;

public class CouponEvent {
    private boolean state;

    public CouponEvent(boolean state) {
        this.state = state;
    }
}
