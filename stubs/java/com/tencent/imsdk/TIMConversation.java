/*
 * Plain stand-in for com.tencent.imsdk.TIMConversation (Tencent IM SDK; the IM server is an outside
 * service): a conversation with one peer, its messages and unread count kept in memory for this run
 * (used by the chat UI stand-in).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType mType;
    private final String mPeer;
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private int mUnread;

    TIMConversation(TIMConversationType type, String peer) {
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType() {
        return mType;
    }

    public String getPeer() {
        return mPeer;
    }

    /** Keeps the message as sent by the logged-in user and answers success at once. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            if (callBack != null) {
                callBack.onError(6014, "not logged in");
            }
            return;
        }
        msg.sent(user, true);
        synchronized (this) {
            mMessages.add(msg);
        }
        TIMManager.getInstance().changed();
        if (callBack != null) {
            callBack.onSuccess(msg);
        }
    }

    /** The messages of this run, oldest first. */
    public synchronized List<TIMMessage> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized TIMMessage getLastMsg() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized boolean removeMessage(TIMMessage msg) {
        boolean removed = mMessages.remove(msg);
        if (removed) {
            TIMManager.getInstance().changed();
        }
        return removed;
    }

    public synchronized long getUnreadMessageNum() {
        return mUnread;
    }

    /** Marks everything read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        synchronized (this) {
            mUnread = 0;
        }
        TIMManager.getInstance().changed();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
