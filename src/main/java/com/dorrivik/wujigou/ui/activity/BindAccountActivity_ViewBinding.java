/*
 * Connects BindAccountActivity's eleven view fields to the layout and routes clicks from the four
 * action views to onViewClicked. The constructor finds each required view under source and casts
 * it to the field's type. For tv_phone_action, tv_wx_action, tv_send_code and tv_bind_phone it
 * also keeps the view and sets a debouncing listener. unbind sets every field to null, removes the
 * four listeners and then releases the base binding. It can run only once, and a second call
 * throws. The views that only show or take input (tvPhone, tvWxName, llBindPhone, the edit fields)
 * get no listener.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class BindAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindAccountActivity target;

  private View tvPhoneActionView;
  private View tvWxActionView;
  private View tvSendCodeView;
  private View tvBindPhoneView;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The one-argument form looks everything up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // A missing or wrongly typed view fails here with a message naming the field and method, not
    // later in onCreate.
    view = Utils.findRequiredView(source, R.id.tv_phone_action, "field 'tvPhoneAction' and method 'onViewClicked'");
    target.tvPhoneAction = Utils.castView(view, R.id.tv_phone_action, "field 'tvPhoneAction'", TextView.class);
    tvPhoneActionView = view;
    // Rapid repeated clicks are dropped by the debouncing listener before onViewClicked, which
    // switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_action, "field 'tvWxAction' and method 'onViewClicked'");
    target.tvWxAction = Utils.castView(view, R.id.tv_wx_action, "field 'tvWxAction'", TextView.class);
    tvWxActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind form container that onViewClicked makes visible when no phone is bound.
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvSendCode is also used by downTimer, which checks it for null because unbind clears it.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    // Clicking tv_bind_phone runs the field checks and the bind call in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // Clearing target first makes any later call fail fast with this exception, not with a null
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity holds no views after unbind; callbacks that come
    // later must check for null.
    target.tvPhone = null;
    target.tvPhoneAction = null;
    target.tvWxName = null;
    target.tvWxAction = null;
    target.llBindPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPassword = null;
    target.etSurePassword = null;
    target.tvBindPhone = null;

    // Each kept view loses its listener, so its reference to the activity is dropped.
    tvPhoneActionView.setOnClickListener(null);
    tvPhoneActionView = null;
    tvWxActionView.setOnClickListener(null);
    tvWxActionView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;

    // Called last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
