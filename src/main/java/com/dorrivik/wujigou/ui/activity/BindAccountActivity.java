/*
 * Shows whether a phone and a WeChat account are bound, and binds or unbinds either one. onCreate
 * picks the labels from the "phone" and "bindName" extras; onViewClicked then chooses an action
 * from those same values. Binding a phone needs the key returned by sendSmsCode, so a code must be
 * requested before the bind is sent. Every bind and unbind goes through change, which updates the
 * stored phone, posts the event and closes the screen. downTimer is started by sendSmsCode and
 * cancelled in onDestroy.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.BaseMapBean;
import com.dorrivik.wujigou.event.BindAccountEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.Base64Util;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号绑定：绑定或解绑手机号、微信
 * extras "phone" (the bound phone, empty when none) and "bindName" (the bound WeChat name, only
 * when WeChat is bound). Every change posts BindAccountEvent, on which the settings reload.
 */
public class BindAccountActivity extends BaseActivity {
    private static final String TAG = "BindAccountActivity";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_action)
    TextView tvPhoneAction;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_wx_action)
    TextView tvWxAction;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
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
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    /**
     * phone and bindName are read once from the extras. Whether each is empty decides both the
     * labels and what the action buttons do.
     */
    private String phone;
    private String bindName;
    /**
     * The key from the last successful code request. It stays null until the response carries
     * "key", and the phone bind refuses to run without it.
     */
    private String key;

    /**
     * Counts down 60 seconds with one-second ticks. For example, a tick at 45300 ms shows "重新发送
     * 45s" (45300 / 1000 = 45 in integer division), and the button stays disabled until onFinish.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The views may already have been set to null by unbind when a tick arrives, so each
            // callback checks first.
            if (null != tvSendCode) {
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
    protected int getLayout() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "账号绑定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("phone");
            bindName = getIntent().getExtras().getString("bindName");
        }
        // A null or empty phone counts as not bound.
        if (TextUtils.isEmpty(phone)) {
            tvPhone.setText("未绑定");
            tvPhoneAction.setText("绑定");
        } else {
            // Masks the middle four digits: for example, "12345678901" becomes "123****8901". A
            // string that does not match is shown as it is.
            tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvPhoneAction.setText("解绑");
        }
        if (TextUtils.isEmpty(bindName)) {
            tvWxName.setText("未绑定");
            tvWxAction.setText("绑定");
        } else {
            tvWxName.setText(bindName);
            tvWxAction.setText("解绑");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any ticks after the screen is gone.
        if (null != downTimer) {
            downTimer.cancel();
        }
    }

    @OnClick({R.id.tv_phone_action, R.id.tv_wx_action, R.id.tv_send_code, R.id.tv_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_action:
                if (TextUtils.isEmpty(phone)) {
                    // With no phone bound, the bind form is shown. Nothing is sent until
                    // tv_bind_phone is clicked.
                    llBindPhone.setVisibility(View.VISIBLE);
                } else {
                    DialogUtils.createDialog(this, "确定解绑手机号？", (dialog, which) -> {
                        // Passing "" as newPhone makes change store an empty userPhone after the
                        // unbind.
                        change(mApiHelper.dismissPhone(phone), "解绑成功", "");
                    }, null).show();
                }
                break;
            case R.id.tv_wx_action:
                if (TextUtils.isEmpty(bindName)) {
                    bindWx();
                } else {
                    DialogUtils.createDialog(this, "确定解绑微信？", (dialog, which) -> {
                        // Passing null leaves the stored phone unchanged, because only WeChat
                        // changes.
                        change(mApiHelper.dismissWx(), "解绑成功", null);
                    }, null).show();
                }
                break;
            case R.id.tv_send_code:// 获取验证码
                // Only emptiness is checked before the code is requested.
                String userPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                sendSmsCode(userPhone);
                break;
            case R.id.tv_bind_phone:
                String newPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Passwords are not trimmed, unlike the phone and the code, so spaces count.
                String pwd = etPassword.getText().toString();
                String pwd2 = etSurePassword.getText().toString();
                if (TextUtils.isEmpty(newPhone)) {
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
                // The key is checked last, after the field checks, so field errors are reported
                // first.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                // The password is Base64-encoded, and the same value is sent as both password
                // fields.
                String newPwd = Base64Util.encodeData(pwd);
                change(mApiHelper.bindPhone(newPhone, key, code, newPwd, newPwd), "绑定成功", newPhone);
                break;
        }
    }

    /**
     * 绑定微信：same WeChat authorization as the WeChat login
     */
    private void bindWx() {
        // Stops with a toast when WeChat is not installed, before any authorization begins.
        if (!GlobalUtils.isWeixinAvilible(this)) {
            ToastUtils.show("请安装微信客服端");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // Asks the share SDK to authorize before it returns the user info, so the unionid below
        // comes from a fresh authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i(TAG, "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The platform info's "unionid" and "name" are sent to bind WeChat. null keeps the
                // stored phone.
                change(mApiHelper.bindWx(map.get("unionid"), map.get("name")), "绑定成功", null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i(TAG, "onError: ", throwable);
                ToastUtils.show("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i(TAG, "onCancel: ");
            }
        });
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode(String userPhone) {
        // The timer starts on success even when no key came back; failures leave the button
        // enabled and do nothing more here.
        mApiHelper.sendSmsCode(null, userPhone, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        Map<String, Object> map = baseBean.getData();
                        if (map != null && map.get("key") != null) {
                            // The key is kept as text whatever type the map value has.
                            key = map.get("key").toString();
                        }
                        downTimer.start();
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

    /**
     * Sends one bind or unbind call; on success the stored phone follows (newPhone: the bound
     * phone, "" when the phone was unbound, null when the phone did not change), the settings are
     * told and the screen closes.
     */
    private void change(Observable<BaseBean> call, final String note, final String newPhone) {
        // Shared by all four changes. The loading view covers the call, and every end path removes
        // it.
        call.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        stopLoading();
                        // null means the phone did not change, and "" stores an unbound phone.
                        if (newPhone != null) {
                            SPStaticUtils.put("userPhone", newPhone);
                        }
                        ToastUtils.show(note);
                        // The event is posted before finish, so listeners can reload while this
                        // screen closes.
                        EventBus.getDefault().post(new BindAccountEvent());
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
