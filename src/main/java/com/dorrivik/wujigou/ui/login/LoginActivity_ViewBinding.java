/*
 * Looks up LoginActivity's views by id under a root view, stores them in the activity's fields,
 * and sends seven clickable views to the activity's single onViewClicked handler. Views that take
 * clicks are also kept in private fields, which unbind uses to remove their listeners before it
 * clears everything and calls the base binding. Every lookup is required, so the layout must
 * already be in place when the constructor runs.
 */
package com.dorrivik.wujigou.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null first and treats null as
   * already cleared, so a second unbind throws.
   */
  private LoginActivity target;

  /**
   * Each holder is the same view as the matching target field, kept only so unbind can remove its
   * listener; views without a handler get no holder.
   */
  private View tvForgetPwsView;
  private View ivLoginWeixinView;
  private View tvLoginView;
  private View tvSendAuthCodeView;
  private View tvRegisterView;
  private View tvLoginTitleView;
  private View tvRegisterTitleView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from its decor view, so it only works once the activity has set
    // its content; before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its views against the same root before any lookup here.
    super(target, source);

    this.target = target;

    View view;
    // Looks up and casts in one call; the quoted text goes into the exception, so a layout without
    // edit_phone fails naming field 'editPhone'.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // Clickable views take two steps: findRequiredView returns a plain View, castView checks the
    // field's class, and the uncast view gets the listener and is kept.
    view = Utils.findRequiredView(source, R.id.tv_forget_pws, "field 'tvForgetPws' and method 'onViewClicked'");
    target.tvForgetPws = Utils.castView(view, R.id.tv_forget_pws, "field 'tvForgetPws'", TextView.class);
    tvForgetPwsView = view;
    // The debouncing listener passes a click to doClick only while debounced clicks are enabled,
    // then disables them until a re-enable it posts to the main thread runs, so a fast double tap
    // acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward the clicked view itself, so onViewClicked must tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weixin, "field 'ivLoginWeixin' and method 'onViewClicked'");
    target.ivLoginWeixin = Utils.castView(view, R.id.iv_login_weixin, "field 'ivLoginWeixin'", ImageView.class);
    ivLoginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocolR = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocolR'", TextView.class);
    target.chkProtocolR = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocolR'", CheckBox.class);
    target.editPhone2 = Utils.findRequiredViewAsType(source, R.id.edit_phone2, "field 'editPhone2'", EditText.class);
    target.editAuthCode = Utils.findRequiredViewAsType(source, R.id.edit_auth_code, "field 'editAuthCode'", EditText.class);
    // etPassword is bound to edit_again_pwd and etPwd to edit_pwd; the field names do not mirror
    // the ids.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_pwd, "field 'etPassword'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
    tvSendAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_title, "field 'tvLoginTitle' and method 'onViewClicked'");
    target.tvLoginTitle = Utils.castView(view, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    tvLoginTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_title, "field 'tvRegisterTitle' and method 'onViewClicked'");
    target.tvRegisterTitle = Utils.castView(view, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    tvRegisterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.RegistLay = Utils.findRequiredViewAsType(source, R.id.RegistLay, "field 'RegistLay'", LinearLayout.class);
    target.thirdLoginLay = Utils.findRequiredViewAsType(source, R.id.thirdLoginLay, "field 'thirdLoginLay'", RelativeLayout.class);
    // Plain separators are requested as View.class, so any widget class in the layout passes the
    // cast.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", View.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; after unbind, code in the activity sees
    // null in every one of them.
    target.editPhone = null;
    target.editPassword = null;
    target.tvForgetPws = null;
    target.ivLoginWeixin = null;
    target.tvLogin = null;
    target.tvProtocolR = null;
    target.chkProtocolR = null;
    target.editPhone2 = null;
    target.editAuthCode = null;
    target.etPassword = null;
    target.etPwd = null;
    target.tvSendAuthCode = null;
    target.textView2 = null;
    target.tvRegister = null;
    target.tvLoginTitle = null;
    target.tvRegisterTitle = null;
    target.llLogin = null;
    target.RegistLay = null;
    target.thirdLoginLay = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // The listeners capture target, so removing them stops the views from pointing back at the
    // activity.
    tvForgetPwsView.setOnClickListener(null);
    tvForgetPwsView = null;
    ivLoginWeixinView.setOnClickListener(null);
    ivLoginWeixinView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSendAuthCodeView.setOnClickListener(null);
    tvSendAuthCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginTitleView.setOnClickListener(null);
    tvLoginTitleView = null;
    tvRegisterTitleView.setOnClickListener(null);
    tvRegisterTitleView = null;

    // Runs last, after this class has cleared its own fields, the reverse of the constructor,
    // where super went first.
    super.unbind();
  }
}
