/*
 * Lets the user set a new login password with an SMS code. Tapping tv_send_code calls sendSmsCode,
 * whose success stores the returned key and starts a 60-second countdown; tapping tv_submit checks
 * the form and calls forgetPassword with that key. The key is state shared between the two
 * requests, so submit is refused until a send has returned one. The "type" extra decides the
 * title, whether the phone field is filled from the stored number and locked, and whether success
 * logs the user out.
 */
package com.dorrivik.wujigou.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.dorrivik.wujigou.bean.bean.BaseMapBean;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.Base64Util;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码 / 修改登录密码
 * extra "type": 0 from the login screen (忘记密码), 1 from the settings (修改登录密码, the phone is the
 * logged-in one). The new password is set with the SMS code; after a change from the settings the
 * user logs in again, since the server ends the account's sessions.
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the "type" extra; every check is type == 1, so any value other than 1 behaves as 0.
     */
    private int type;
    /**
     * Set only by a successful code request, and kept when a later request returns none; it stays
     * null until then.
     */
    private String key;

    /**
     * Counts down 60 s in 1 s ticks. For example, with 42,300 ms left the label reads "重新发送 42s",
     * because integer division drops the remainder.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // ForgetPwdActivity_ViewBinding.unbind sets tvSendCode to null, so each callback
            // checks it before use.
            if (null != tvSendCode) {
                // Disabling on every tick keeps the button off for the whole countdown, so no new
                // code can be requested until onFinish.
                tvSendCode.setEnabled(false);
                tvSendCode.setText("重新发送 " + millisUntilFinished / 1000 + "s");
            }
        }

        public void onFinish() {
            if (null != tvSendCode) {
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTitleContent reads type, so type is set before super.onCreate runs.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        if (type == 1) {
            // 修改登录密码：只能修改当前登录的手机号
            etPhone.setText(SPStaticUtils.getString("userPhone"));
            etPhone.setEnabled(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected CharSequence getTitleContent() {
        return type == 1 ? "修改登录密码" : "忘记密码";
    }

    /**
     * Cancelling drops the pending ticks, so the countdown stops once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != downTimer) {
            downTimer.cancel();
        }
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The phone is trimmed and read once for both buttons, so an entry of only spaces counts
        // as empty.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:// 获取验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                sendSmsCode(phone);
                break;
            case R.id.tv_submit:
                String code = etCode.getText().toString().trim();
                // Passwords are not trimmed, so leading and trailing spaces are part of the
                // password and of the match check.
                String pwd = etPassword.getText().toString();
                String pwd2 = etSurePassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                if (!pwd.equals(pwd2)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                }
                // This check comes last, after the form checks, so a user with no key only learns
                // of it once every field is filled.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                forgetPassword(phone, pwd, code);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode(String phone) {
        // bindToLifecycle ends the request along with the activity. The call runs on the io
        // scheduler, and its result is delivered on the main thread, where the views and the timer
        // are touched.
        mApiHelper.sendSmsCode(null, phone, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        Map<String, Object> map = baseBean.getData();
                        // A success whose data lacks "key" leaves any earlier key in place.
                        if (map != null && map.get("key") != null) {
                            key = map.get("key").toString();
                        }
                        // The countdown starts on any success, with or without a key.
                        downTimer.start();
                    }

                    // These error callbacks do nothing, so after a failed request the timer does
                    // not start and the button stays enabled for a retry.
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

    /**
     * 设置新密码，密码和登录时一样以Base64发送
     */
    private void forgetPassword(String phone, String pwd, String code) {
        String newPwd = Base64Util.encodeData(pwd);
        // newPwd is passed in two argument positions, so the server receives the same encoded
        // value for both.
        mApiHelper.forgetPassword(phone, newPwd, code, newPwd, key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // Loading shows as soon as the request subscribes, and each terminal
                        // callback below hides it again.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        stopLoading();
                        if (type == 1) {
                            // 修改后需重新登录
                            ToastUtils.show("修改成功，请重新登录");
                            // For type 1, the IM session and the local login state are cleared and
                            // LoginStateEvent(false) is posted, all before LoginActivity opens.
                            TIMManager.getInstance().logout(null);
                            GlobalFun.logout();
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            ActivityUtils.startActivity(LoginActivity.class);
                        } else {
                            ToastUtils.show("修改成功");
                        }
                        // finish runs in both branches, so the screen closes after any successful
                        // change.
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }
}
