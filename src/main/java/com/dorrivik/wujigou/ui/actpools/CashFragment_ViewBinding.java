/*
 * Connects CashFragment's recyclerView and refresh fields to views in the inflated layout and
 * clears them again on unbind. The constructor lets the base binding run first, then looks up each
 * view in source by id. unbind nulls both fields and the stored target before handing over to the
 * base unbind.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CashFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CashFragment target;

  public CashFragment_ViewBinding(CashFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
