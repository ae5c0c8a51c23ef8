/*
 * Screen for changing the password. It reads the current password, the new password and its
 * repeat, and shows a "passwords differ" toast when the last two do not match. When they match, it
 * Base64-encodes the current and new values.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.utils.Base64Util;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_amend)
    TextView tvAmend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "修改密码";
    }


    /**
     * The loading indicator starts before validation, so every exit path below has to stop it.
     */
    private void modifyPassword() {
        startLoading();
        // Inputs are trimmed first, so surrounding spaces never affect the match; for example,
        // "abc " and "abc" compare equal.
        String password = etPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();

        String retry = etPwd.getText().toString().trim();
        if (!newPassword.equals(retry)) {
            ToastUtils.show("密码不一致");
            // The loading indicator must also be stopped on this early return.
            stopLoading();
            return;
        }
        String base64OldPwd = Base64Util.encodeData(password);
        String base64NewPwd = Base64Util.encodeData(newPassword);
        stopLoading();
    }

    @OnClick(R.id.tv_amend)
    public void onViewClicked(View view) {
        // Only tv_amend is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_amend:
                modifyPassword();
                break;
        }
    }
}
