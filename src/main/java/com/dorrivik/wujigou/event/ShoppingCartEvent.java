/*
 * Carries one delivery flag, fixed at construction and read back through getDelivery.
 */
package com.dorrivik.wujigou.event;

public class ShoppingCartEvent {
    private boolean isDelivery;

    public ShoppingCartEvent(boolean isDelivery) {
        this.isDelivery = isDelivery;
    }

    public boolean getDelivery() {
        return isDelivery;
    }
}
