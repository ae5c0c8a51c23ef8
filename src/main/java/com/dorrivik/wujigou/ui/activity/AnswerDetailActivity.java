/*
 * Shows one common question: the title and content come from the intent extras, under a white
 * status bar with dark icons.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

/**
 * Description: 常见问题详情
 * Shows one question from AnswerActivity, which hands over its "title" and "content" extras.
 */
public class AnswerDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayout() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "常见问题";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        // Light mode gives the status bar dark icons, which keeps them visible on the white color
        // set on the line above.
        BarUtils.setStatusBarLightMode(this, true);
        // Missing extras leave both views empty.
        if (getIntent().getExtras() != null) {
            // getString returns null for a missing key, which leaves that view blank.
            tvTitle.setText(getIntent().getExtras().getString("title"));
            tvContent.setText(getIntent().getExtras().getString("content"));
        }
    }
}
