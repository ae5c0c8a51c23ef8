/*
 * Binds ResetPasswordActivity's three input fields and its submit button to layout views and
 * forwards submit taps to onViewClicked. unbind reverses this and then releases the base binding.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after clearing that
   * field.
   */
  private View tvAmendView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so a mismatched layout fails at
    // bind time.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tvAmend' and method 'onViewClicked'");
    target.tvAmend = Utils.castView(view, R.id.tv_amend, "field 'tvAmend'", TextView.class);
    tvAmendView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind twice throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etPwd = null;
    target.tvAmend = null;

    // Detaching the listener releases its captured reference to the activity.
    tvAmendView.setOnClickListener(null);
    tvAmendView = null;

    super.unbind();
  }
}
