/*
 * Connects the unused-coupon fragment's list and refresh layout to their views by id on binding
 * and releases them on unbind. Base-class binding happens first, and base-class unbinding happens
 * last.
 */
package com.dorrivik.wujigou.ui.fragment.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponUnusedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponUnusedFragment target;

  public CouponUnusedFragment_ViewBinding(CouponUnusedFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout lacks either id or holds a view of a different type there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponUnusedFragment target = this.target;
    // The target is nulled first, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
