/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter (Tencent IM
 * chat UI module): a ListView adapter showing pop-up menu entries by name (rows built in code).
 * Called members only.
 */
package com.tencent.qcloud.tim.uikit.component.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each entry as a plain white TextView made in code, reusing the recycled row only when it
 * is a TextView, where the TUIKit adapter inflates a row layout.
 */
public class PopDialogAdapter extends BaseAdapter {

    private List<PopMenuAction> mData = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> data) {
        mData = data == null ? new ArrayList<PopMenuAction>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding * 4 / 3, padding, padding * 4 / 3, padding);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(mData.get(position).getActionName());
        return view;
    }
}
