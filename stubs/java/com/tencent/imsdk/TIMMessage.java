/*
 * Plain stand-in for com.tencent.imsdk.TIMMessage (Tencent IM SDK; the IM server is an outside
 * service): a message: its parts, sender and time, kept in memory. Called members only, and what
 * the chat UI stand-in uses.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> mElems = new ArrayList<>();
    private String mSender = "";
    private boolean mSelf = true;
    private long mTimestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        mElems.add(elem);
        return 0;
    }

    /** The i-th part, or null. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < mElems.size() ? mElems.get(i) : null;
    }

    public int getElementCount() {
        return mElems.size();
    }

    public String getSender() {
        return mSender;
    }

    public boolean isSelf() {
        return mSelf;
    }

    /** Seconds since the epoch when it was sent. */
    public long timestamp() {
        return mTimestamp;
    }

    void sent(String sender, boolean self) {
        mSender = sender == null ? "" : sender;
        mSelf = self;
        mTimestamp = System.currentTimeMillis() / 1000;
    }
}
