/*
 * Shows each answer as one numbered line of text in the item_answer layout.
 */
package com.dorrivik.wujigou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.AnswerBean;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerBean.Answer, BaseViewHolder> {

    public AnswerAdapter(List<AnswerBean.Answer> activities) {
        super(R.layout.item_answer, activities);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean.Answer item) {
        // The addition runs before the string join, so position 0 with title A shows "1:A".
        helper.setText(R.id.tv_answer, helper.getAdapterPosition() + 1 + ":" + item.getTitle());
    }
}
