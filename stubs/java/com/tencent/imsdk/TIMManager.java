/*
 * Plain stand-in for com.tencent.imsdk.TIMManager (Tencent IM SDK; the IM server is an outside
 * service): login and logout always succeed (answered on the main thread); the conversations of
 * the logged-in user, their messages and unread counts, are kept in memory for this run of the
 * application (a new Application instance starts with nobody logged in). Called members only,
 * and what the chat UI stand-in uses.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    /** The application the state below belongs to: a new one (a new run) starts afresh. */
    private Object mApplication;
    private String mLoginUser = "";
    /** Conversations per user, in the order they were opened. */
    private final Map<String, Map<String, TIMConversation>> mConversations = new LinkedHashMap<>();
    private final List<Runnable> mWatchers = new CopyOnWriteArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Logs the user in (any identifier and signature); success on the main thread. */
    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        synchronized (this) {
            freshRun();
            mLoginUser = identifier == null ? "" : identifier;
        }
        changed();
        answer(callBack);
    }

    /** Logs out; the callback may be null. */
    public void logout(final TIMCallBack callBack) {
        synchronized (this) {
            mLoginUser = "";
        }
        changed();
        answer(callBack);
    }

    /** The logged-in user, or "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        freshRun();
        return mLoginUser;
    }

    /** The logged-in user's conversation with this peer, made if new; null when logged out. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        freshRun();
        if (mLoginUser.isEmpty() || peer == null) {
            return null;
        }
        Map<String, TIMConversation> mine = mConversations.get(mLoginUser);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            mConversations.put(mLoginUser, mine);
        }
        TIMConversation conversation = mine.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            mine.put(peer, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations that hold messages. */
    public synchronized List<TIMConversation> getConversationList() {
        freshRun();
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> mine = mConversations.get(mLoginUser);
        if (mine != null) {
            for (TIMConversation conversation : mine.values()) {
                if (conversation.getLastMsg() != null) {
                    list.add(conversation);
                }
            }
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        boolean removed;
        synchronized (this) {
            Map<String, TIMConversation> mine = mConversations.get(mLoginUser);
            removed = mine != null && mine.remove(peer) != null;
        }
        if (removed) {
            changed();
        }
        return removed;
    }

    /** Runs the watcher on the main thread whenever conversations or the login change. */
    public void addChangeWatcher(Runnable watcher) {
        mWatchers.add(watcher);
    }

    public void removeChangeWatcher(Runnable watcher) {
        mWatchers.remove(watcher);
    }

    /** Forgets the login and conversations of an earlier application instance. */
    private synchronized void freshRun() {
        Object application = null;
        try {
            application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
            // no application: keep the state as it is
        }
        if (application != null && application != mApplication) {
            mApplication = application;
            mLoginUser = "";
            mConversations.clear();
            mWatchers.clear();
        }
    }

    void changed() {
        for (final Runnable watcher : mWatchers) {
            new Handler(Looper.getMainLooper()).post(watcher);
        }
    }

    private static void answer(final TIMCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }
}
