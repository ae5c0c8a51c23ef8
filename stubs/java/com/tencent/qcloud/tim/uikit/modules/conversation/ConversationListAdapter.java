/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter
 * (Tencent IM chat UI module): the conversation list's rows, built in code: icon, title, last
 * message, time and unread count, from the ConversationProvider it is given. Called members only.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Row> {

    private List<ConversationInfo> mData = new ArrayList<>();
    private ConversationProvider mProvider;
    private ConversationListLayout mLayout;

    void attach(ConversationListLayout layout) {
        mLayout = layout;
    }

    public void setDataProvider(ConversationProvider provider) {
        mProvider = provider;
        mData = provider == null ? new ArrayList<ConversationInfo>() : provider.getDataSource();
        if (provider != null) {
            provider.attach(this);
        }
        notifyDataSetChanged();
    }

    ConversationProvider provider() {
        return mProvider;
    }

    public ConversationInfo getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final Row row, int position) {
        final ConversationInfo info = mData.get(position);
        row.title.setText(info.getTitle());
        row.message.setText(info.getLastMessage());
        row.time.setText(info.getLastMessageTime() == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessageTime() * 1000)));
        row.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        row.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        row.itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F2F2F2") : Color.WHITE);
        if (info.getIconUrl() != null && !info.getIconUrl().isEmpty()) {
            Glide.with(row.icon).load(info.getIconUrl()).into(row.icon);
        } else {
            row.icon.setImageDrawable(null);
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLayout != null && mLayout.itemClickListener != null) {
                    mLayout.itemClickListener.onItemClick(v, row.getAdapterPosition(), info);
                }
            }
        });
        row.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLayout != null && mLayout.itemLongClickListener != null) {
                    mLayout.itemLongClickListener.OnItemLongClick(v, row.getAdapterPosition(), info);
                    return true;
                }
                return false;
            }
        });
    }

    static class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        Row(Context context) {
            super(new LinearLayout(context));
            LinearLayout line = (LinearLayout) itemView;
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(context, 12);
            line.setPadding(padding, padding, padding, padding);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable round = new GradientDrawable();
            round.setCornerRadius(dp(context, 4));
            round.setColor(Color.parseColor("#CCCCCC"));
            icon.setBackground(round);
            line.addView(icon, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            texts.addView(title);
            message = new TextView(context);
            message.setTextColor(Color.parseColor("#999999"));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setSingleLine(true);
            texts.addView(message);
            line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            side.addView(time);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dp(context, 9));
            dot.setColor(Color.parseColor("#F44336"));
            unread.setBackground(dot);
            unread.setMinWidth(dp(context, 18));
            side.addView(unread);
            line.addView(side);
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
