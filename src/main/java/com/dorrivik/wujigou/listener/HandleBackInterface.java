/*
 * Single callback for delegating a back press, returning a boolean.
 */
package com.dorrivik.wujigou.listener;

/**
 * fragment onBackPress代理事件
 */

public interface HandleBackInterface {
    boolean onBackPressed();
}
