package com.dorrivik.wujigou.testing;

import shopbackend.ShopServer;

/**
 * Starts the backend replacement on a free port of this machine and points the app at it.
 */
public final class TestServer {

    private TestServer() {
    }

    public static ShopServer start() {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.baseUrl", server.baseUrl());
        return server;
    }
}
