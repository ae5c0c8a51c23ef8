/*
 * Looks up the used-coupon fragment's list and refresh layout by id, stores them in its fields,
 * and nulls them on unbind. The base class binds before these fields and unbinds after them.
 */
package com.dorrivik.wujigou.ui.fragment.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponUsedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CouponUsedFragment target;

  public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
    super(target, source);
    this.target = target;

    // A missing id, or a view of the wrong type, makes the lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponUsedFragment target = this.target;
    // Clearing target up front makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
