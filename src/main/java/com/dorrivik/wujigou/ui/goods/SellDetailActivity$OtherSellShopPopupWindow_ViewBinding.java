/*
 * Connects OtherSellShopPopupWindow's list and refresh fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellDetailActivity$OtherSellShopPopupWindow_ViewBinding implements Unbinder {

  private SellDetailActivity.OtherSellShopPopupWindow target;

  @UiThread
  public SellDetailActivity$OtherSellShopPopupWindow_ViewBinding(SellDetailActivity.OtherSellShopPopupWindow target, View source) {
    this.target = target;

    // Both views must exist in the source layout with the right types, otherwise
    // findRequiredViewAsType throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellDetailActivity.OtherSellShopPopupWindow target = this.target;
    // A second unbind call throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
