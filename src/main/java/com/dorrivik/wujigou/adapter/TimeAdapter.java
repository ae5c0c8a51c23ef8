/*
 * Binds each hour slot of a time-limited sale into item_time, showing the hour with its leading
 * zero removed and followed by "点场", and highlighting the slot whose flag is set.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.ActLimitTimeBean;

import java.util.List;

/**
 * 时间选择适配器
 */
public class TimeAdapter extends BaseQuickAdapter<ActLimitTimeBean.DataBean, BaseViewHolder> {
    private final List<ActLimitTimeBean.DataBean> data;

    public TimeAdapter(List<ActLimitTimeBean.DataBean> data) {
        super(R.layout.item_time, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActLimitTimeBean.DataBean item) {
        String hour = item.getHour();
        // A null or empty hour is not stripped and is shown as it comes; "08" becomes "8".
        if (!TextUtils.isEmpty(hour) && hour.startsWith("0")) {
            // strip only the leading zero, so "00" stays "0"
            hour = hour.replaceFirst("^0", "");
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        // A flagged slot gets white text on the red flash background, and any other slot gets red
        // text with the background cleared. The clearing matters because a recycled view could
        // otherwise keep an earlier slot's highlight.
        if (item.isFlag()) {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTime.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fillet_red_flash));
        } else {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
            tvTime.setBackground(null);
        }
        tvTime.setText(hour + "点场");

    }

}
