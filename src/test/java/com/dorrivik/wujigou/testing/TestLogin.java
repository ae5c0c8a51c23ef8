package com.dorrivik.wujigou.testing;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import shopbackend.ShopServer;
import shopbackend.State;

/**
 * Logs a seeded user in the way LoginActivity leaves the app: the server issues the tokens, the
 * app keeps them and the user's keys in SP, then GlobalFun reads its login state again.
 */
public final class TestLogin {

    /** The seeded user (phone 13800000000). */
    public static final String USER = "u1";

    private TestLogin() {
    }

    public static void login(ShopServer server, String uuid) {
        String[] tokens;
        State.User user;
        synchronized (server.state()) {
            user = server.state().user(uuid);
            tokens = server.state().login(user);
        }
        SPStaticUtils.put(Constants.token, tokens[0]);
        SPStaticUtils.put(Constants.refreshToken, tokens[1]);
        SPStaticUtils.put("userId", user.uuid);
        SPStaticUtils.put("userPhone", user.phone);
        SPStaticUtils.put(Constants.IS_LOGIN, true);
        GlobalFun.refreshLoginState();
    }
}
