package com.dorrivik.wujigou.event;

/**
 * Posted when the login state changes: true after a login, false after a logout, a closed account
 * or a refused token. Screens that show user data reload or clear it.
 */
public class LoginStateEvent {
    private boolean isLogin;

    public LoginStateEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
