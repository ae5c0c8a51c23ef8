/*
 * Carries no data; posting an instance is itself the whole signal.
 */
package com.dorrivik.wujigou.event;

public class BindAccountEvent {
    public BindAccountEvent() {
    }
}
