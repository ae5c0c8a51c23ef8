/*
 * Runs a two-tab screen for phone-and-password login, SMS-verified registration and WeChat login,
 * and each of the three requires the agreement checkbox to be ticked. onViewClicked checks the
 * input and then hands off to userLogin, to register, or to the Umeng platform-info request, whose
 * listener passes the profile to thirdLogin. Both login paths store the access and refresh tokens
 * and user fields through SPStaticUtils, post a LoginStateEvent, and then call getUserSig, which
 * saves the IM signature and starts timLogin. The SMS request stores a server key in the key
 * field, register sends it back, and a 60-second countdown runs on the send button.
 */
package com.dorrivik.wujigou.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.TimTokenBean;
import com.dorrivik.wujigou.bean.UserLoginBean;
import com.dorrivik.wujigou.bean.bean.BaseMapBean;
import com.dorrivik.wujigou.bean.bean.LoginBean;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.event.WXLoginEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.Base64Util;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.tv_forget_pws)
    TextView tvForgetPws;
    @BindView(R.id.iv_login_weixin)
    ImageView ivLoginWeixin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocolR;
    @BindView(R.id.chk_protocol)
    CheckBox chkProtocolR;

    @BindView(R.id.edit_phone2)
    EditText editPhone2;
    @BindView(R.id.edit_auth_code)
    EditText editAuthCode;
    @BindView(R.id.edit_again_pwd)
    EditText etPassword;
    @BindView(R.id.edit_pwd)
    EditText etPwd;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.RegistLay)
    LinearLayout RegistLay;
    @BindView(R.id.thirdLoginLay)
    RelativeLayout thirdLoginLay;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * Set by the login branch of onViewClicked just before userLogin runs; userLogin and
     * saveUserInfo read them back instead of taking parameters.
     */
    private String userPhone;
    private String pwd;
    /**
     * Filled from the "key" entry of a successful sendSmsCode response and sent with register, so
     * it stays null until a code request has succeeded on this screen.
     */
    private String key;
    private boolean savePassword;

    /**
     * Assigned only inside onStartWX, which creates the WeChat API instance and registers the app.
     */
    private IWXAPI api;

    /**
     * Counts down 60 seconds in 1-second steps; start is called only after sendSmsCode succeeds,
     * and onDestroy cancels it.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        // Integer division truncates the seconds, so 45,300 ms left shows "重新发送 45s"; the null
        // check guards ticks that arrive when the view is no longer bound.
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tvSendAuthCode) {
                tvSendAuthCode.setClickable(false);
                tvSendAuthCode.setEnabled(false);
                tvSendAuthCode.setText("重新发送 " + millisUntilFinished / 1000 + "s");
            }
        }

        // Restores the original label and makes the button clickable again so another code can be
        // requested.
        public void onFinish() {
            if (null != tvSendAuthCode) {
                tvSendAuthCode.setText("获取验证码");
                tvSendAuthCode.setClickable(true);
                tvSendAuthCode.setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * EventBus registration here must pair with the isRegistered check and unregister in onDestroy
     * so that WXLoginEvent delivery stops when the screen goes away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        initView();
    }

    /**
     * Builds the agreement sentence with two tappable links; the savePassword flag is only read
     * here from preferences.
     */
    private void initView() {
        savePassword = SPStaticUtils.getBoolean("savePassword");

        // Character offsets in this 23-character string: 0–7 is "我已阅读并同意", 7–15 is "《平台服务协议》" and
        // 15–23 is "《用户隐私声明》", which matches the three setSpan ranges below.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意《平台服务协议》《用户隐私声明》");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens AgreementActivity with agreement "0" and the service-agreement title, and ticks
        // the checkbox as a side effect of opening the document.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "0");
                bundle.putString("title", "平台服务协议");
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                chkProtocolR.setChecked(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // Drops the default underline that ClickableSpan applies; the link color is still
                // left to the span's default drawing.
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same as the first link, but agreement "1" selects the privacy statement.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "1");
                bundle.putString("title", "用户隐私声明");
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                chkProtocolR.setChecked(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setUnderlineText(false);
            }
        }, 15, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // handlers.
        tvProtocolR.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocolR.setText(spannableStringBuilder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != downTimer) {
            downTimer.cancel();
        }
    }

    /**
     * Delivered on the main thread, so showing the dialog here is allowed; an event with an empty
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        if (!TextUtils.isEmpty(event.getCode())) {
            showProgeressDialog("正在登录,请稍后...");
        }
    }

    /**
     * One handler for every clickable id; the switch returns early after a validation toast so
     * that no request is sent.
     */
    @OnClick({R.id.tv_forget_pws, R.id.tv_login, R.id.tv_register, R.id.tv_send_auth_code, R.id.tv_login_title,
            R.id.tv_register_title,R.id.iv_login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pws:// 忘记密码

                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityUtils.startActivity(ForgetPwdActivity.class, bundle);
                break;
            case R.id.tv_login:// 登录
                // The phone number is trimmed but the password is not, so a password with leading
                // or trailing spaces is sent as typed.
                userPhone = editPhone.getText().toString().trim();
                pwd = editPassword.getText().toString();
                if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("手机号或密码不能为空");
                    return;
                }
                // The emptiness checks run before the agreement check, so an empty form shows the
                // empty-field toast even when the box is unticked.
                if (!chkProtocolR.isChecked()) {
                    ToastUtils.show("请先阅读协议并选择同意再进行登录");
                    return;
                }
                userLogin();
                break;
            case R.id.tv_register:// 注册
                // Registration checks the agreement first, then phone, code, both passwords and
                // finally that they match.
                if (!chkProtocolR.isChecked()) {
                    ToastUtils.show("请先阅读协议并选择同意再进行注册");
                    return;
                }
                String userPhone2 = editPhone2.getText().toString().trim();
                String authCode = editAuthCode.getText().toString().trim();
                String pwd = etPassword.getText().toString();
                String pwd2 = etPwd.getText().toString();
                if (TextUtils.isEmpty(userPhone2)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd2) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                // Compares the two password fields exactly; for example, "abc" and "abc " differ
                // because neither field is trimmed.
                if (!pwd.equals(pwd2)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                }
                // The confirm field's value is the one sent; the earlier match check makes both
                // fields equal at this point.
                register(userPhone2, pwd2, authCode);
                break;
            case R.id.tv_send_auth_code:// 获取验证码
                // The code request uses the registration phone field, not the login phone field.
                String userPhone3 = editPhone2.getText().toString().trim();
                if (TextUtils.isEmpty(userPhone3)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                sendSmsCode(userPhone3);
                break;
            // Login tab: marks it with view1, red 16sp text, and the register title dark 14sp; it
            // shows the login form and the WeChat area and hides the register form.
            case R.id.tv_login_title:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);

                tvLoginTitle.setTextColor(getResources().getColor(R.color.red));
                tvLoginTitle.setTextSize(16);
                tvRegisterTitle.setTextColor(getResources().getColor(R.color.color_font_dark));
                tvRegisterTitle.setTextSize(14);
                llLogin.setVisibility(View.VISIBLE);
                thirdLoginLay.setVisibility(View.VISIBLE);

                ivLoginWeixin.setVisibility(View.VISIBLE);
                RegistLay.setVisibility(View.GONE);
                break;
            // Register tab: the mirror of the login tab, which hides both the login form and the
            // WeChat entry.
            case R.id.tv_register_title:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);

                tvLoginTitle.setTextColor(getResources().getColor(R.color.color_font_dark));
                tvLoginTitle.setTextSize(14);
                tvRegisterTitle.setTextColor(getResources().getColor(R.color.red));
                tvRegisterTitle.setTextSize(16);
                llLogin.setVisibility(View.GONE);
                thirdLoginLay.setVisibility(View.GONE);

                ivLoginWeixin.setVisibility(View.GONE);
                RegistLay.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_login_weixin:
                if (!chkProtocolR.isChecked()) {
                    ToastUtils.show("请先阅读协议并选择同意再进行登录");
                    return;
                }
                // The WeChat-installed check comes after the agreement check, so the user sees the
                // agreement toast first.
                if (!GlobalUtils.isWeixinAvilible(this)) {
                    ToastUtils.show("请安装微信客服端");
                    return;
                }
                ToastUtils.show("正在跳转微信登录,请稍后...");
                // The config is applied to the shared UMShareAPI before getPlatformInfo, so this
                // request asks for authorization while fetching user info; mAuthListener receives
                // the result.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, mAuthListener);
                break;
        }
    }

    /**
     * Listener for the Umeng WeChat profile request; only onComplete moves on to a server login,
     * while onError shows the throwable's message and onStart and onCancel only log.
     */
    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i(TAG, "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            Log.i(TAG, "onComplete: ");
            // Only the keys are printed, so the log shows which fields arrived without their
            // values.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                // values may hold access tokens, so only the keys are printed
                System.out.println(key + "---");
            }

            // These map keys are the profile fields passed on to thirdLogin.
            String openid = map.get("openid");
            String name = map.get("name");
            String iconurl = map.get("iconurl");
            String unionid = map.get("unionid");
            String gender = map.get("gender");
            // Maps gender to the server's sex code: "女" gives "0", "男" gives "1", and any other
            // text keeps the default "0".
            String sex = "0";
            if (gender.equals("女")) {
                sex = "0";
            } else if (gender.equals("男")) {
                sex = "1";
            }

            thirdLogin(openid, name, iconurl, unionid, sex);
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
    };

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void sendSmsCode(String phone) {
        // Passes null and an empty string for the first and third arguments; the success handler
        // stores the returned key and starts the button countdown.
        mApiHelper.sendSmsCode(null, phone, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        Map<String, Object> map = baseBean.getData();
                        // requireNonNull throws if the response data has no "key" entry, and in
                        // that case the countdown below is not started.
                        key = Objects.requireNonNull(map.get("key")).toString();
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
     * 注册
     *
     * @param phone    手机号
     * @param pwd      密码
     * @param authCode 验证码
     */
    private void register(String phone, String pwd, String authCode) {
        // The dialog opened here is closed in onSuccess, onExceptions and onFailed; onFinish does
        // nothing.
        showProgeressDialog("正在注册...");
        // The password goes through Base64Util.encodeData, the same step userLogin uses, before it
        // is sent.
        String newPwd = Base64Util.encodeData(pwd);

        // The encoded password fills both password arguments, and key carries the value from the
        // last sendSmsCode success.
        mApiHelper.userRegister(phone, authCode, newPwd, newPwd, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        closeProgressDialog();
                        ToastUtils.show("注册成功");
                        // A successful registration closes this screen instead of logging the user
                        // in.
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Starts a WeChat OAuth request with the snsapi_userinfo scope and a fixed state string; the
     * api field keeps the registered instance.
     */
    private void onStartWX() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    /**
     * 获取openid accessToken值用于后期操作
     *
     * @param code
     */
    private void getWX(final String code) {
        //用于获取openid accessToken值用于后期操作
        final String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +//填写申请的appid
                "&secret=YOUR_WECHAT_APP_SECRET" + //填写申请的appsecret
                "&code=" + code +
                "&grant_type=authorization_code";

        // The access-token exchange uses the code from the WeChat authorization; the response is
        // parsed in onResponse.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(path)
                .get()
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue runs the request asynchronously, and OkHttp calls back on a background thread,
        // not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("openid0", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole response body at once.
                String responses = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    // JSONObject.get throws JSONException when a key is missing, so an error
                    // response without openid lands in the catch below instead of the emptiness
                    // check.
                    String openid = (String) jsonObject.get("openid");
                    String access_token = (String) jsonObject.get("access_token");

                    // The profile request needs both openid and access_token.
                    if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access_token)) {
                        getWXuser(openid, access_token);
                    } else {
                        ToastUtils.show("获取微信授权失败，请重新获取");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取微信的个人信息
     *
     * @param openId       openid
     * @param access_token access_token
     */
    private void getWXuser(String openId, String access_token) {
        //用于获取微信用户信息
        final String path = "https://api.weixin.qq.com/sns/userinfo?openid=" + openId +
                "&access_token=" + access_token;

        // Fetches the WeChat profile for the given openid with the token from getWX.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(path)
                .get()
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("openid0", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responses = response.body().string();
                try {
                    // All four fields are read with get, so a missing field raises JSONException
                    // before the emptiness test.
                    JSONObject jsonObject = new JSONObject(responses);
                    String openid = (String) jsonObject.get("openid");
                    String nickname = (String) jsonObject.get("nickname");
                    String headimgurl = (String) jsonObject.get("headimgurl");
                    String unionid = (String) jsonObject.get("unionid");

                    if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(headimgurl) && !TextUtils.isEmpty(unionid)) {

                    } else {
                        ToastUtils.show("获取微信授权失败，请重新获取");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param openid
     * @param nickName
     * @param picUrl
     * @param unionid
     * @param sex
     */
    private void thirdLogin(String openid, String nickName, String picUrl, String unionid, String sex) {
        // bindToLifecycle ties the subscription to the activity's lifecycle; the dialog is shown
        // in onStart and closed by the success and error callbacks and onFinish.
        mApiHelper.thirdLogin(openid, nickName, picUrl, unionid, sex)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserLoginBean>() {

                    @Override
                    public void onStart() {
                        showProgeressDialog("登录中...");
                    }

                    @Override
                    public void onSuccess(UserLoginBean userLoginBean) {
                        // Tokens are saved under the same Constants keys the password login uses.
                        String access_token = userLoginBean.getData().getAccess_token();
                        String refresh_token = userLoginBean.getData().getRefresh_token();
                        SPStaticUtils.put(Constants.token, access_token);
                        SPStaticUtils.put(Constants.refreshToken, refresh_token);
                        // Third-party login stores the nickname and leaves out the phone and
                        // username entries that saveUserInfo writes.
                        saveThirdInfo(userLoginBean);
                        closeProgressDialog();
                        // The dialog is closed before the login event is posted, and getUserSig
                        // then opens its own dialog for the IM step.
                        EventBus.getDefault().post(new LoginStateEvent(true));
                        getUserSig();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * 登陆
     */
    private void userLogin() {
        // Reads the userPhone and pwd fields set by onViewClicked, so it must run after that
        // branch fills them.
        String newPwd = Base64Util.encodeData(pwd);
        mApiHelper.userLogin(userPhone, newPwd).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {

                    @Override
                    public void onStart() {
                        showProgeressDialog("登录中...");
                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // When isSuccess is false, this handler stores nothing, posts no event and
                        // does not continue to getUserSig.
                        if (loginBean.isSuccess()) {
                            String access_token = loginBean.getData().getAccess_token();
                            String refresh_token = loginBean.getData().getRefresh_token();
                            SPStaticUtils.put(Constants.token, access_token);
                            SPStaticUtils.put(Constants.refreshToken, refresh_token);
                            saveUserInfo(loginBean);
                            closeProgressDialog();
                            EventBus.getDefault().post(new LoginStateEvent(true));
                            getUserSig();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 保存用户登录信息
     *
     * @param loginBean
     */
    private void saveUserInfo(LoginBean loginBean) {
        // "userPhone" holds the phone from the server response, while "username" holds the text
        // typed into the login field.
        SPStaticUtils.put("userPhone", loginBean.getData().getLoginUser().getPhone());
        SPStaticUtils.put("username", userPhone);
        SPStaticUtils.put("userId", loginBean.getData().getLoginUser().getUuid());
        SPStaticUtils.put(Constants.loginType, loginBean.getData().getLoginUser().getType());
        SPStaticUtils.put(Constants.loginUserName, loginBean.getData().getLoginUser().getUsername());

        // The login flag and refreshLoginState both come after the user fields are written, so any
        // refresh sees the new values.
        SPStaticUtils.put("isLogin", true);

        GlobalFun.refreshLoginState();
    }

    /**
     * 保存第三方用户信息
     *
     * @param loginBean
     */
    private void saveThirdInfo(UserLoginBean loginBean) {
        // Stores the server's nickname; the phone-based entries are not touched.
        SPStaticUtils.put("nickname", loginBean.getData().getNickname());//第三方登录时使用
        SPStaticUtils.put("userId", loginBean.getData().getLoginUser().getUuid());
        SPStaticUtils.put(Constants.loginType, loginBean.getData().getLoginUser().getType());
        SPStaticUtils.put(Constants.loginUserName, loginBean.getData().getLoginUser().getUsername());
        SPStaticUtils.put("isLogin", true);

        GlobalFun.refreshLoginState();
    }

    /**
     * 获取即时通信登录签名
     */
    private void getUserSig() {
        // Runs after either login path has stored its token; the dialog opened in onStart is
        // closed at the end of timLogin or in the error callbacks.
        mApiHelper.getUserSig().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TimTokenBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("登录中...");
                    }

                    @Override
                    public void onSuccess(final TimTokenBean userSigBean) {
                        // The signature is stored both in preferences and in GlobalFun, and it
                        // must be in GlobalFun before timLogin, which reads it through
                        // GlobalFun.getRcToken.
                        String rcToken = userSigBean.getRcToken();
                        SPStaticUtils.put("rcToken", rcToken);
                        GlobalFun.setRcToken(rcToken);
                        timLogin();
                    }

                    // On onFailed only the dialog is closed and the activity stays open, while
                    // onExceptions below also shows a toast and finishes.
                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        ToastUtils.show("通信功能登录失败，暂时无法使用客服");
                        closeProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Logs into the IM service with the user id and signature held by GlobalFun; both outcomes
     * finish the activity except the retry case.
     */
    private void timLogin() {
        TIMManager.getInstance().login(
                GlobalFun.getUserId(),
                GlobalFun.getRcToken(), new TIMCallBack() {//回调接口
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        //错误码code含义请参见错误码表
                        Log.d("LoginActivity", "login failed. code: " + code + " errmsg: " + desc);

                        // Error code 6208 calls timLogin again with the same arguments, while
                        // every other code shows a toast, closes the dialog and finishes.
                        if (code == 6208) {//重新登录
                            timLogin();
                        } else {
                            ToastUtils.show("通信功能登录失败，暂时无法使用客服");
                            closeProgressDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("LoginActivity", "login success");
                        closeProgressDialog();
                        finish();
                    }
                });
    }
}
