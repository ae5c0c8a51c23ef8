/*
 * Binds the settings screen's views into SetActivity. Seven rows are found as FrameLayouts, and
 * each gets a debouncing click listener that passes the tapped view to the activity's shared
 * onViewClicked. Four text views are bound with no listener. The constructor that takes only the
 * activity searches its window's decor view. unbind undoes the binding: it nulls the activity's
 * fields, removes every row listener, then hands over to the base binding.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by the first unbind, so a null here means the bindings are
   * already released.
   */
  private SetActivity target;

  /**
   * Each row view is kept here, apart from the activity's field, so unbind can still remove its
   * listener after that field has been nulled.
   */
  private View flAmendNameImgView;
  private View flAmendLoginPwdView;
  private View flBindView;
  private View flUpdateVersionView;
  private View flClearCacheView;
  private View flOutLoginView;
  private View flCloseAccountView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // The base binding runs first and binds the views that SetActivity inherits.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the quoted field and method, and
    // castView then checks that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_amend_name_img, "field 'flAmendNameImg' and method 'onViewClicked'");
    target.flAmendNameImg = Utils.castView(view, R.id.fl_amend_name_img, "field 'flAmendNameImg'", FrameLayout.class);
    flAmendNameImgView = view;
    // The debouncing listener ignores a tap that comes before the previous click's reset has run,
    // so a fast double tap on a row such as log out calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows share one handler, and the activity tells them apart by the passed view,
        // which is the row itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_amend_login_pwd, "field 'flAmendLoginPwd' and method 'onViewClicked'");
    target.flAmendLoginPwd = Utils.castView(view, R.id.fl_amend_login_pwd, "field 'flAmendLoginPwd'", FrameLayout.class);
    flAmendLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bind, "field 'flBind' and method 'onViewClicked'");
    target.flBind = Utils.castView(view, R.id.fl_bind, "field 'flBind'", FrameLayout.class);
    flBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_update_version, "field 'flUpdateVersion' and method 'onViewClicked'");
    target.flUpdateVersion = Utils.castView(view, R.id.fl_update_version, "field 'flUpdateVersion'", FrameLayout.class);
    flUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clear_cache, "field 'flClearCache' and method 'onViewClicked'");
    target.flClearCache = Utils.castView(view, R.id.fl_clear_cache, "field 'flClearCache'", FrameLayout.class);
    flClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_out_login, "field 'flOutLogin' and method 'onViewClicked'");
    target.flOutLogin = Utils.castView(view, R.id.fl_out_login, "field 'flOutLogin'", FrameLayout.class);
    flOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no clicks, so they are bound by type alone and need no kept view for
    // unbind.
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'tvUpdateVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close_account, "field 'flCloseAccount' and method 'onViewClicked'");
    target.flCloseAccount = Utils.castView(view, R.id.fl_close_account, "field 'flCloseAccount'", FrameLayout.class);
    flCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvBindName = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tvBindName'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAmendNameImg = null;
    target.flAmendLoginPwd = null;
    target.flBind = null;
    target.flUpdateVersion = null;
    target.flClearCache = null;
    target.flOutLogin = null;
    target.tvClearCache = null;
    target.tvUpdateVersion = null;
    target.flCloseAccount = null;
    target.tvBind = null;
    target.tvBindName = null;

    // Each listener refers to the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    flAmendNameImgView.setOnClickListener(null);
    flAmendNameImgView = null;
    flAmendLoginPwdView.setOnClickListener(null);
    flAmendLoginPwdView = null;
    flBindView.setOnClickListener(null);
    flBindView = null;
    flUpdateVersionView.setOnClickListener(null);
    flUpdateVersionView = null;
    flClearCacheView.setOnClickListener(null);
    flClearCacheView = null;
    flOutLoginView.setOnClickListener(null);
    flOutLoginView = null;
    flCloseAccountView.setOnClickListener(null);
    flCloseAccountView = null;

    // The base class releases the inherited views last, after this class has cleared its own
    // fields and listeners.
    super.unbind();
  }
}
