/*
 * Connects PaySucceedActivity to its layout. Each required view is looked up by id, cast to the
 * field's type and stored on the activity, and the three clickable views get listeners that
 * forward to onViewClicked. unbind undoes this, clearing fields and listeners before the base
 * class unbinds its own.
 */
package com.dorrivik.wujigou.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class PaySucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PaySucceedActivity target;

  private View view7f090395;

  private View view7f09007a;

  private View view7f09007d;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", ImageView.class);
    view7f090395 = view;
    // The debouncing listener filters rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look_order, "field 'btLookOrder' and method 'onViewClicked'");
    target.btLookOrder = Utils.castView(view, R.id.bt_look_order, "field 'btLookOrder'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_home, "field 'btToHome' and method 'onViewClicked'");
    target.btToHome = Utils.castView(view, R.id.bt_to_home, "field 'btToHome'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so a typed lookup is enough.
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.btLookOrder = null;
    target.btToHome = null;
    target.goods = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;

    super.unbind();
  }
}
