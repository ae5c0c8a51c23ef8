package com.dorrivik.wujigou.event;

/**
 * Posted by the IM listener with the number of unread chat messages; above 0 the home and mine
 * tabs show the unread dot.
 */
public class TIMMessageEvent {
    private int count;

    public TIMMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
