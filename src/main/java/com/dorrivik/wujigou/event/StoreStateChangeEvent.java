package com.dorrivik.wujigou.event;

/**
 * 店铺状态改变
 */

public class StoreStateChangeEvent {
}
