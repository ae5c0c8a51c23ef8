/*
 * Carries one refresh flag, set in the constructor and readable or replaceable through the
 * accessor pair.
 */
package com.dorrivik.wujigou.event;

public class OnHomeRefreshEvent {
    private boolean isRefresh;

    public OnHomeRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
