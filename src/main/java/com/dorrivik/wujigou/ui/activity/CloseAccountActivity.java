/*
 * Lets the signed-in user delete their account. It shows the stored phone number masked and
 * requires the agreement checkbox to be ticked before calling the close-account API. Once the
 * success dialog is dismissed, it signs the user out and returns to the login screen. onCreate
 * reads phone and userId from saved preferences and builds the agreement text. The close button's
 * click runs the checkbox check and then closeAccount, whose observer drives the progress dialog
 * and the sign-out sequence.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.login.AgreementActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户注销
 */
public class CloseAccountActivity extends BaseActivity {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_close_account)
    TextView tvCloseAccount;
    /**
     * Read once in onCreate from saved preferences; userId is the value sent to the server by
     * closeAccount, and phone is only displayed.
     */
    private String phone;
    private String userId;

    @Override
    protected int getLayout() {
        return R.layout.activity_close_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        phone = SPStaticUtils.getString("userPhone");
        userId = SPStaticUtils.getString("userId");
        // 手机号中间四位隐藏
        String maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The regex keeps the first three and last four digits of any eleven-digit run, so
        // 13812345678 becomes 138****5678; a number without eleven consecutive digits is shown
        // unchanged.
        tvAccount.setText("账户" + maskedPhone + "进行注销");
        agreeProtocol();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "账户注销";
    }

    /**
     * Builds the agreement line: characters 0 to 7 (我已阅读并同意) get the dark font colour, and
     * characters 8 to 15 (from 用 through the closing 》) become a link; the opening 《 at index 7
     * carries neither span.
     */
    public void agreeProtocol() {
        String str = "我已阅读并同意《用户注销协议》";
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark));

        sb.setSpan(span, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link opens the agreement page with agreement type "2" and also ticks
                // the checkbox, so opening the agreement counts as agreeing to it.
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "2");
                bundle.putString("title", "用户注销协议");
                ActivityUtils.startActivity(AgreementActivity.class, bundle);
                cbProtocol.setChecked(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setUnderlineText(false);
            }
        }, 8, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(sb);
    }

    @OnClick({R.id.tv_account, R.id.cb_protocol, R.id.tv_protocol, R.id.tv_close_account})
    public void onViewClicked(View view) {
        // The binding routes four views here, but only the close button has a case; taps on the
        // other three do nothing.
        switch (view.getId()) {
            case R.id.tv_close_account:
                // Deletion is refused with a toast until the checkbox is ticked, either by hand or
                // through the agreement link.
                if (!cbProtocol.isChecked()) {
                    ToastUtils.show("请先阅读并同意用户注销协议");
                    return;
                }
                closeAccount();
                break;
        }
    }

    /**
     * 注销
     */
    private void closeAccount() {
        // Sends the request on the IO scheduler and delivers callbacks on the main thread, tied to
        // this activity's lifecycle through bindToLifecycle. The progress dialog opened in onStart
        // is closed again in every terminal callback.
        mApiHelper.closeAccount(userId, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在注销");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        closeProgressDialog();
                        AlertDialog alertDialog = DialogUtils.createCloseAccountDialog(CloseAccountActivity.this);
                        alertDialog.show();
                        // The sign-out steps run only when the user dismisses the confirmation
                        // dialog, not when the request succeeds, so this screen stays open until
                        // then.
                        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Order of sign-out: the IM session logs out with no callback,
                                // local login state is cleared, subscribers are told the user is
                                // logged out, and account-related activities are finished through
                                // ActivityUtils. The login screen is then started before this
                                // activity finishes itself.
                                TIMManager timManager = TIMManager.getInstance();
                                timManager.logout(null);
                                GlobalFun.logout();
                                EventBus.getDefault().post(new LoginStateEvent(false));
                                ActivityUtils.finishCloseAccount();
                                ActivityUtils.startActivity(LoginActivity.class);
                                CloseAccountActivity.this.finish();
                            }
                        });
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
}
