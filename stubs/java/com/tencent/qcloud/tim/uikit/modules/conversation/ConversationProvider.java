/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider
 * (Tencent IM chat UI module): the conversation list's data, pinned ones first, then the newest.
 * Called members only, and what the list adapter uses.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationProvider {

    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private ConversationListAdapter mAdapter;

    ConversationProvider(List<ConversationInfo> data) {
        mDataSource.addAll(data);
        sort();
    }

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    void attach(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    void sort() {
        Collections.sort(mDataSource, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
            }
        });
    }

    void changed() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
