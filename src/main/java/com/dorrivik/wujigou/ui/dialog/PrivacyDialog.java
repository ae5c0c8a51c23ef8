package com.dorrivik.wujigou.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.ui.login.AgreementActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

/**
 * Consent dialog shown before use. "Yes" records first login and calls the listener; "no" records
 * the opposite, finishes the activity and exits the process.
 */
public class PrivacyDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    private OnOKClickListener onOKClickListener;

    public static PrivacyDialog newInstance() {
        PrivacyDialog dialog = new PrivacyDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background so only the layout's own drawable shows, not the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are set in onResume because the dialog's window must exist and be laid
        // out. Width is 75% of screen width, e.g. 1080 px gives 810 px.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

        String str = getResources().getString(R.string.dialog_privacy_message);
        // Both highlighted titles are located from the first "《". The first span covers 8
        // characters from it, the second starts 9 characters later, so the message string must
        // keep two 8-character bracketed titles with exactly one character between them. If "《" is
        // missing, index1 is -1 and setSpan throws.
        int index1 = str.indexOf("《");
        SpannableStringBuilder content = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(GlobalUtils.getColor(R.color.red));
        content.setSpan(span, index1, index1 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(GlobalUtils.getColor(R.color.red));
        content.setSpan(span2, index1 + 9, index1 + 9 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle data = new Bundle();
                // "0" selects the platform service agreement in AgreementActivity; "1" below
                // selects the privacy statement.
                data.putString("agreement", "0");
                data.putString("title", "平台服务协议");
                ActivityUtils.startActivity(AgreementActivity.class, data);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Suppresses the default link underline so only the red colour marks the link.
                ds.setUnderlineText(false);
            }
        };
        // The clickable ranges match the red colour ranges, so tapping a coloured title opens its
        // agreement.
        content.setSpan(clickableSpan2, index1, index1 + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle data = new Bundle();
                data.putString("agreement", "1");
                data.putString("title", "用户隐私声明");
                ActivityUtils.startActivity(AgreementActivity.class, data);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        content.setSpan(clickableSpan3, index1 + 9, index1 + 9 + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife references so views are not held after the view is destroyed.
        unbinder.unbind();
    }


    /**
     * tv_content is bound here but has no case; taps on it only reach the ClickableSpans.
     */
    @OnClick({R.id.tv_content, R.id.tv_yes, R.id.tv_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                GlobalFun.setFirstLogin(true);
                // Throws if no listener was set; callers must call setOnOKClickListener before the
                // user can press "yes".
                onOKClickListener.onOk();
                getDialog().dismiss();
                break;
            case R.id.tv_no:
                GlobalFun.setFirstLogin(false);
                getDialog().dismiss();
                // Declining closes the host activity and exits the process, so the app never runs
                // without consent.
                getActivity().finish();
                System.exit(0);
                break;
        }
    }

    public void setOnOKClickListener(OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    public interface OnOKClickListener {
        void onOk();
    }
}
