package com.dorrivik.wujigou.net;

/**
 * Shared lock object and one-shot flag so the forced logout to the login screen runs only once.
 */
public class LockKey {
    /**
     * Starts false and is never reset in this class, so after one redirect further ones are
     * skipped.
     */
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
