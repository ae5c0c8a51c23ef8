/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
 * (Tencent IM chat UI module): builds the conversation list from the IM stand-in's conversations
 * of this run (pinned ones kept here, in memory), and tells unread watchers the total unread
 * count whenever it may have changed. Called members only, and what the conversation list and
 * chat layout use.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {

    /** Told the total number of unread messages. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Set<String> mTop = new HashSet<>();
    private final Map<String, String> mTitles = new HashMap<>();
    private final List<MessageUnreadWatcher> mUnreadWatchers = new CopyOnWriteArrayList<>();
    private final Runnable mUnreadChanged = new Runnable() {
        @Override
        public void run() {
            int total = unreadTotal();
            for (MessageUnreadWatcher watcher : mUnreadWatchers) {
                watcher.updateUnread(total);
            }
        }
    };

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Hands a ConversationProvider to onSuccess, on the main thread. */
    public void loadConversation(final IUIKitCallBack callBack) {
        final ConversationProvider provider = new ConversationProvider(conversations());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }
        });
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
        }
        TIMManager.getInstance().removeChangeWatcher(mUnreadChanged);
        TIMManager.getInstance().addChangeWatcher(mUnreadChanged);
        watcher.updateUnread(unreadTotal());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    /** The name to show for a peer, as the last chat opened with it gave. */
    public synchronized void rememberTitle(String peer, String title) {
        if (peer != null && title != null && !title.isEmpty()) {
            mTitles.put(peer, title);
        }
    }

    synchronized void setTop(ConversationInfo info, boolean top) {
        if (top) {
            mTop.add(info.getId());
        } else {
            mTop.remove(info.getId());
        }
        info.setTop(top);
    }

    synchronized boolean isTop(String peer) {
        return mTop.contains(peer);
    }

    void delete(ConversationInfo info) {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getPeer().equals(info.getId())) {
                TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
            }
        }
        synchronized (this) {
            mTop.remove(info.getId());
        }
    }

    private synchronized List<ConversationInfo> conversations() {
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMMessage last = conversation.getLastMsg();
            String peer = conversation.getPeer();
            String title = mTitles.containsKey(peer) ? mTitles.get(peer) : peer;
            list.add(new ConversationInfo(peer, title, text(last), last == null ? 0 : last.timestamp(),
                    (int) conversation.getUnreadMessageNum(), mTop.contains(peer)));
        }
        return list;
    }

    private static String text(TIMMessage message) {
        if (message == null) {
            return "";
        }
        TIMElem elem = message.getElement(0);
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "[商品]";
    }

    private static int unreadTotal() {
        int total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            total += (int) conversation.getUnreadMessageNum();
        }
        return total;
    }
}
