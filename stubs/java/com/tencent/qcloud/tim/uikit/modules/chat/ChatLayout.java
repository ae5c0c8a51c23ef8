/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (the maker's customised
 * Tencent IM chat UI module), built in code: title bar, the goods being asked about (setGoods:
 * picture, name, price and a button that sends it as a goods card), the message list and the input
 * row. It shows the messages of this run's conversation with the ChatInfo's peer (kept by the IM
 * stand-in, TIMManager): text typed and sent, and goods cards (custom messages holding the
 * ChatGoods JSON, drawn by the app's custom-draw listener). Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout mTitleBar;
    private final LinearLayout mGoodsBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private ChatGoods mGoods;

    /** Shows the conversation again when the IM stand-in reports a change. */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            loadMessages();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#EDEDED"));
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        mGoodsBar = new LinearLayout(context);
        mGoodsBar.setOrientation(HORIZONTAL);
        mGoodsBar.setGravity(Gravity.CENTER_VERTICAL);
        mGoodsBar.setBackgroundColor(Color.WHITE);
        mGoodsBar.setPadding(dp(10), dp(8), dp(10), dp(8));
        mGoodsBar.setVisibility(GONE);
        addView(mGoodsBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** Wires the input and the message menu to the conversation. */
    public void initDefault() {
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public boolean sendText(String text) {
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                return send(elem);
            }
        });
        mMessageLayout.setMessageRemover(new MessageLayout.MessageRemover() {
            @Override
            public void remove(MessageInfo messageInfo) {
                TIMConversation conversation = conversation();
                if (conversation != null) {
                    conversation.removeMessage(messageInfo.getTIMMessage());
                }
                loadMessages();
            }
        });
    }

    /** Opens the conversation with the ChatInfo's peer and shows its messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        ConversationManagerKit.getInstance().rememberTitle(chatInfo.getId(), chatInfo.getChatName());
        TIMManager.getInstance().removeChangeWatcher(mRefresh);
        TIMManager.getInstance().addChangeWatcher(mRefresh);
        TIMConversation conversation = conversation();
        if (conversation != null) {
            conversation.setReadMessage(null, null);
        }
        loadMessages();
    }

    /** Shows the goods above the messages, with a button that sends it as a goods card. */
    public void setGoods(final ChatGoods goods) {
        mGoods = goods;
        mGoodsBar.removeAllViews();
        if (goods == null) {
            mGoodsBar.setVisibility(GONE);
            return;
        }
        Context context = getContext();
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mGoodsBar.addView(picture, new LayoutParams(dp(56), dp(56)));
        if (goods.getGoodsImg() != null && !goods.getGoodsImg().isEmpty()) {
            Glide.with(picture).load(goods.getGoodsImg()).into(picture);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(8), 0, dp(8), 0);
        TextView name = new TextView(context);
        name.setText(goods.getGoodsName());
        name.setTextColor(Color.parseColor("#333333"));
        name.setMaxLines(2);
        texts.addView(name);
        TextView price = new TextView(context);
        // goodsPrice1 is in fen; the bar shows yuan.
        price.setText("¥" + (goods.getGoodsPrice1() == null ? "" : new BigDecimal(goods.getGoodsPrice1()).movePointLeft(2).toPlainString()));
        price.setTextColor(Color.parseColor("#F44336"));
        texts.addView(price);
        mGoodsBar.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送商品");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(new Gson().toJson(mGoods).getBytes(StandardCharsets.UTF_8));
                send(elem);
            }
        });
        mGoodsBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mGoodsBar.setVisibility(VISIBLE);
    }

    /** Leaves the conversation: everything in it counts as read, and the list stops following it. */
    public void exitChat() {
        TIMManager.getInstance().removeChangeWatcher(mRefresh);
        TIMConversation conversation = conversation();
        if (conversation != null) {
            conversation.setReadMessage(null, null);
        }
    }

    private boolean send(com.tencent.imsdk.TIMElem elem) {
        TIMConversation conversation = conversation();
        if (conversation == null) {
            Toast.makeText(getContext(), "发送失败：未登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        final boolean[] sent = new boolean[1];
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage value) {
                sent[0] = true;
            }
        });
        loadMessages();
        // sent[0] can be read straight after sendMessage only because this stub's TIMConversation
        // calls back before it returns; the real Tencent IM SDK answers later, after the server
        // replies, so with it this would return false even when the message goes through.
        return sent[0];
    }

    private TIMConversation conversation() {
        if (mChatInfo == null || mChatInfo.getId() == null) {
            return null;
        }
        return TIMManager.getInstance().getConversation(mChatInfo.getType(), mChatInfo.getId());
    }

    private void loadMessages() {
        TIMConversation conversation = conversation();
        List<MessageInfo> messages = new ArrayList<>();
        if (conversation != null) {
            for (TIMMessage message : conversation.getMessages()) {
                messages.add(new MessageInfo(message));
            }
        }
        mMessageLayout.setMessages(messages);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
