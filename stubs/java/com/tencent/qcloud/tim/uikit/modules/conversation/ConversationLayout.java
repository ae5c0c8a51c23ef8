/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout (the
 * maker's customised Tencent IM chat UI module): holds the conversation list; pins / unpins and
 * deletes conversations (kept in memory for this run). Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout mList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mList = new ConversationListLayout(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the list up (it is built with the layout). */
    public void initDefault() {
        mList.setHasFixedSize(false);
    }

    /** Fills the list with this run's conversations. */
    public void initChatList() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mList.getAdapter().setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public ConversationListLayout getConversationList() {
        return mList;
    }

    /** Pins the conversation to the top, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        ConversationManagerKit.getInstance().setTop(conversation, !conversation.isTop());
        ConversationProvider provider = provider();
        if (provider != null) {
            provider.sort();
            provider.changed();
        }
    }

    /** Deletes the conversation and its messages. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        ConversationManagerKit.getInstance().delete(conversation);
        ConversationProvider provider = provider();
        if (provider != null) {
            provider.getDataSource().remove(conversation);
            provider.changed();
        }
    }

    private ConversationProvider provider() {
        return mList.getAdapter().provider();
    }
}
