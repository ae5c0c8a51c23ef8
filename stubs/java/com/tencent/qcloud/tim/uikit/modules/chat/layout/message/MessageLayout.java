/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
 * (Tencent IM chat UI module): the list of a chat's messages, built in code. Row 0 is the (empty)
 * loading row, so message i is row i + 1. Each row has the sender's avatar (the default avatar,
 * or the left / right icon URL through Glide) and a bubble: the text, or for a custom message
 * what the custom-draw listener puts in it. Long-pressing a bubble and tapping an avatar go to the
 * item listener; showItemPopMenu offers copy (text) and delete. Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Deletes a message from the conversation (set by the chat layout). */
    public interface MessageRemover {
        void remove(MessageInfo messageInfo);
    }

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final Rows mRows = new Rows();
    private int mAvatar;
    private String mLeftIconUrl;
    private String mRightIconUrl;
    private IOnCustomMessageDrawListener mCustomDraw;
    private OnItemClickListener mItemListener;
    private MessageRemover mRemover;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mRows);
    }

    public void setAvatar(int resId) {
        mAvatar = resId;
        mRows.notifyDataSetChanged();
    }

    public void setLeftIconUrl(String url) {
        mLeftIconUrl = url;
        mRows.notifyDataSetChanged();
    }

    public void setRightIconUrl(String url) {
        mRightIconUrl = url;
        mRows.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mCustomDraw = listener;
        mRows.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    public void setMessageRemover(MessageRemover remover) {
        mRemover = remover;
    }

    /** Shows these messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mRows.notifyDataSetChanged();
        if (!mMessages.isEmpty()) {
            scrollToPosition(mMessages.size());
        }
    }

    /** A menu at the message's bubble: copy (text messages) and delete. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        Context context = getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.parseColor("#4C4C4C"));
        final PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!messageInfo.isCustom()) {
            menu.addView(menuItem(context, "复制", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard =
                            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getText()));
                    }
                    window.dismiss();
                }
            }));
        }
        menu.addView(menuItem(context, "删除", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRemover != null) {
                    mRemover.remove(messageInfo);
                }
                window.dismiss();
            }
        }));
        window.showAsDropDown(view, 0, -view.getHeight() / 2);
    }

    private TextView menuItem(Context context, String name, OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setPadding(dp(16), dp(10), dp(16), dp(10));
        item.setOnClickListener(listener);
        return item;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static final int TYPE_LOADING = 0;
    private static final int TYPE_MESSAGE = 1;

    private class Rows extends Adapter<Row> {

        @Override
        public int getItemCount() {
            return mMessages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_LOADING : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOADING) {
                View loading = new View(parent.getContext());
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new Row(loading, null, null);
            }
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(8), dp(10), dp(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bubble bubble = new Bubble(context);
            return new Row(row, avatar, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull final Row row, int position) {
            if (row.bubble == null) {
                return;
            }
            final MessageInfo info = mMessages.get(position - 1);
            final boolean self = info.isSelf();
            LinearLayout line = (LinearLayout) row.itemView;
            line.removeAllViews();
            line.setGravity(self ? Gravity.END : Gravity.START);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = dp(8);
            bubbleParams.rightMargin = dp(8);
            if (self) {
                line.addView(row.bubble, bubbleParams);
                line.addView(row.avatar, avatarParams);
            } else {
                line.addView(row.avatar, avatarParams);
                line.addView(row.bubble, bubbleParams);
            }
            showAvatar(row.avatar, self ? mRightIconUrl : mLeftIconUrl);
            row.avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onUserIconClick(v, row.getAdapterPosition(), info);
                    }
                }
            });

            row.bubble.removeAllViews();
            if (info.isCustom()) {
                row.bubble.setBackground(null);
                if (mCustomDraw != null) {
                    mCustomDraw.onDraw(row.bubble, info, position);
                }
            } else {
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dp(6));
                shape.setColor(self ? Color.parseColor("#A0E75A") : Color.WHITE);
                row.bubble.setBackground(shape);
                TextView text = new TextView(row.bubble.getContext());
                text.setText(info.getText());
                text.setTextColor(Color.parseColor("#333333"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setPadding(dp(10), dp(8), dp(10), dp(8));
                text.setMaxWidth(dp(220));
                row.bubble.addMessageContentView(text);
            }
            row.bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onMessageLongClick(v, row.getAdapterPosition(), info);
                        return true;
                    }
                    return false;
                }
            });
        }

        private void showAvatar(ImageView view, String url) {
            GradientDrawable fallback = new GradientDrawable();
            fallback.setCornerRadius(dp(4));
            fallback.setColor(Color.parseColor("#CCCCCC"));
            RequestOptions options = mAvatar != 0
                    ? new RequestOptions().placeholder(mAvatar).error(mAvatar)
                    : new RequestOptions().placeholder(fallback).error(fallback);
            if (url == null || url.isEmpty()) {
                if (mAvatar != 0) {
                    view.setImageResource(mAvatar);
                } else {
                    view.setImageDrawable(fallback);
                }
                return;
            }
            Glide.with(view).load(url).apply(options).into(view);
        }
    }

    private static class Row extends ViewHolder {
        final ImageView avatar;
        final Bubble bubble;

        Row(View itemView, ImageView avatar, Bubble bubble) {
            super(itemView);
            this.avatar = avatar;
            this.bubble = bubble;
        }
    }

    /** A message's bubble. */
    private static class Bubble extends FrameLayout implements ICustomMessageViewGroup {

        Bubble(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
