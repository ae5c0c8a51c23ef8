package com.dorrivik.wujigou.net;

/**
 * Shared lock object and one-shot flag so the forced logout to the login screen runs only once.
 */
public class LockKey {
    /**
     * Starts false. Set after a redirect, so further ones are skipped until the user is logged in
     * again.
     */
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
