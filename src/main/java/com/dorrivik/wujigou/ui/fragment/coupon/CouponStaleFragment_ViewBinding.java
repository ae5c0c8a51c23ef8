/*
 * Binds the stale-coupon fragment's list and refresh layout to views found by id and clears them
 * on unbind. The base class binds its views first and is unbound last.
 */
package com.dorrivik.wujigou.ui.fragment.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponStaleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponStaleFragment target;

  public CouponStaleFragment_ViewBinding(CouponStaleFragment target, View source) {
    super(target, source);
    this.target = target;

    // The lookup throws if either id is absent or points at a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponStaleFragment target = this.target;
    // A repeated unbind finds no target and throws, so cleanup cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
