/*
 * Fills ApplyRefundActivity's bound view fields from the layout by id. Taps on the shop label and
 * the apply button go through debouncing listeners to onViewClicked. unbind clears these fields
 * and detaches both listeners before the base class unbinds, and it throws if the bindings were
 * already cleared.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  private View tvOrderShopView;

  private View tvApplyView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Using the decor view means the activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails construction when the id is absent, and castView then fails if the
    // view is not a DrawableTextView.
    view = Utils.findRequiredView(source, R.id.tv_order_shop, "field 'tvOrderShop' and method 'onViewClicked'");
    target.tvOrderShop = Utils.castView(view, R.id.tv_order_shop, "field 'tvOrderShop'", DrawableTextView.class);
    // The view is kept in a field so unbind can still remove its listener after target.tvOrderShop
    // is cleared.
    tvOrderShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etRefundNumber = Utils.findRequiredViewAsType(source, R.id.et_refund_number, "field 'etRefundNumber'", TextView.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderShop = null;
    target.recyclerView = null;
    target.etRefundNumber = null;
    target.etRefundReason = null;
    target.recyclerViewImg = null;
    target.tvApply = null;

    // The listeners are removed explicitly because each one holds a reference to the target
    // activity.
    tvOrderShopView.setOnClickListener(null);
    tvOrderShopView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;

    super.unbind();
  }
}
