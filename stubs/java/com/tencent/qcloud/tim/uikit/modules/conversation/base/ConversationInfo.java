/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
 * (Tencent IM chat UI module): one row of the conversation list: peer id, title, icon, last
 * message, time, unread count, pinned. Called members only, and what the list reads.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {

    private final String id;
    private String title;
    private String iconUrl;
    private final String lastMessage;
    private final long lastMessageTime;
    private final int unRead;
    private boolean top;

    public ConversationInfo(String id, String title, String lastMessage, long lastMessageTime,
                            int unRead, boolean top) {
        this.id = id;
        this.title = title;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.unRead = unRead;
        this.top = top;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
