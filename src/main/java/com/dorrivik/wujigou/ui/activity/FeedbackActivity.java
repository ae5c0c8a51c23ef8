/*
 * Collects a feedback title, body and phone number and submits them with the user id through
 * feedBack. Title and body are read from their fields when the submit view is clicked, while phone
 * is copied from its field by a text watcher after every edit. onViewClicked validates all three
 * before calling feedBack, which closes the screen after a success toast.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {
    /**
     * phone is null until the phone field is first edited; fdTitle and fdContent are set only on a
     * submit click.
     */
    private String fdContent, fdTitle, phone;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "意见反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this,true);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in sync on each edit, so onViewClicked uses this copy and never reads
                // etPhone.
                phone = s.toString();
            }
        });
    }

    private void feedBack() {
        mApiHelper.feedBack(GlobalFun.getUserId(), fdTitle, fdContent, phone)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // finish is called only after the server accepts the submission.
                        ToastUtils.show("提交成功");
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick(R.id.tv_submission)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submission) {
            // Title and body are trimmed, so input of only spaces counts as empty.
            fdTitle = etTitle.getText().toString().trim();
            fdContent = etContext.getText().toString().trim();
            if (TextUtils.isEmpty(fdTitle)) {
                ToastUtils.show("标题不能为空");
                return;
            }
            if (TextUtils.isEmpty(fdContent)) {
                ToastUtils.show("内容不能为空");
                return;
            }
            // Checks run in order and stop at the first failure with one toast. The phone is not
            // trimmed, so its length check counts every character: eleven digits plus a trailing
            // space give 12 and are rejected.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            if (phone.length() != 11) {
                ToastUtils.show("手机号填写不正确");
                return;
            }
            feedBack();
        }
    }

}
