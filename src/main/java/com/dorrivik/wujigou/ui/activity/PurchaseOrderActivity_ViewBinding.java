/*
 * Binds PurchaseOrderActivity's container field to the FrameLayout with id container, failing if
 * that view is missing, and nulls the field on unbind. The one-argument constructor searches from
 * the window's decor view. Calling unbind twice throws IllegalStateException.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class PurchaseOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PurchaseOrderActivity target;

  @UiThread
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
