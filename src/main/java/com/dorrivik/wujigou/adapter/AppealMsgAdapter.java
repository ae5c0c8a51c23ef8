/*
 * Binds one appeal message row with its type, title, handled state and time, plus a details link.
 */
package com.dorrivik.wujigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.AppealListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.List;

public class AppealMsgAdapter extends BaseQuickAdapter<AppealListBean.DataBeanX.DataBean, BaseViewHolder> {
    public AppealMsgAdapter(List<AppealListBean.DataBeanX.DataBean> list) {
        super(R.layout.item_appeal_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealListBean.DataBeanX.DataBean item) {
        // Taps on the details view reach whoever set the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_details);
        // The appeal_type string is used as a format pattern, and the item's type is filled into
        // it.
        helper.setText(R.id.tv_type, String.format(GlobalUtils.getString(R.string.appeal_type), item.getType()));
        helper.setText(R.id.tv_title, item.getTitle());
        // Only state 0 reads as pending; any other value shows as handled.
        helper.setText(R.id.tv_state, item.getState() == 0 ? "待处理" : "已处理");
        helper.setText(R.id.tv_time, item.getAdtime());
    }
}
