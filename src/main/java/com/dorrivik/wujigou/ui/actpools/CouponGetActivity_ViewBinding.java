/*
 * Binds CouponGetActivity's views. The constructors look up the required recyclerView and refresh
 * views in the source view, which by default is the window's decor view, and store them in the
 * activity's fields. unbind clears them again before the base class unbinds its own views.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponGetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponGetActivity target;

  @UiThread
  public CouponGetActivity_ViewBinding(CouponGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponGetActivity_ViewBinding(CouponGetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponGetActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
