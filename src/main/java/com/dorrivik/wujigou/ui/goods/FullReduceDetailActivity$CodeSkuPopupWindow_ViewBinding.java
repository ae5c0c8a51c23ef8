/*
 * Finds the list view and the cancel icon of the code SKU popup in its view and stores them in the
 * popup's fields. Calling unbind clears both fields again. No click listeners are attached here,
 * so unbinding only has to drop references.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class FullReduceDetailActivity$CodeSkuPopupWindow_ViewBinding implements Unbinder {
  private FullReduceDetailActivity.CodeSkuPopupWindow target;

  public FullReduceDetailActivity$CodeSkuPopupWindow_ViewBinding(FullReduceDetailActivity.CodeSkuPopupWindow target,
      View source) {
    this.target = target;

    // If the layout has no view with this id, or the view has another type, the call throws and
    // names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullReduceDetailActivity.CodeSkuPopupWindow target = this.target;
    // A repeated unbind fails fast instead of nulling the popup's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCancel = null;
  }
}
