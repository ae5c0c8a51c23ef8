/*
 * Empty marker type; an instance carries no data beyond its class.
 */
package com.dorrivik.wujigou.event;

public class removeShopCartEvent {
}
