/*
 * Shows the title and body of a notification message passed in the launching intent, then sends
 * the server a read mark for that message. The two texts come from extras and go straight into the
 * views in onCreate. The read call runs in the background, and its result is not shown on screen.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息点击后的内容显示
 */
public class TextActivity extends BaseActivity {

    @BindView(R.id.contentTv)
    TextView contentTv;

    /**
     * Filled from the "title", "content" and "msgId" extras; all three stay null when the intent
     * has no extras.
     */
    String titleContent, content;
    private String msgId;

    @Override
    protected int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "通知内容";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent().getExtras() != null) {
            titleContent = this.getIntent().getExtras().getString("title");
            content = this.getIntent().getExtras().getString("content");
            msgId = this.getIntent().getExtras().getString("msgId");
        }

        // An empty or missing value leaves the view's existing text, so the title view keeps its
        // text when no "title" extra is given.
        if (!TextUtils.isEmpty(titleContent))
            title.setText(titleContent);
        if (!TextUtils.isEmpty(content))
            contentTv.setText(content);
        // Called every time the screen is created, even when msgId is null.
        upMsgState(msgId);
    }


    /*消息阅读标记*/
    private void upMsgState(String id) {
        // Passes 0 as the second argument. All four callbacks are empty, so success or failure of
        // the read mark changes nothing on this screen.
        mApiHelper.upMsgState(id, 0)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
