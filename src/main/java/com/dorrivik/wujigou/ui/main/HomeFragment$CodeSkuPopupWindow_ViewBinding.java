/*
 * Binds the scan-result popup's list and cancel icon from the inflated layout to the popup's
 * fields, and fails at bind time if either id is missing; unbind clears both fields.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class HomeFragment$CodeSkuPopupWindow_ViewBinding implements Unbinder {
  private HomeFragment.CodeSkuPopupWindow target;

  public HomeFragment$CodeSkuPopupWindow_ViewBinding(HomeFragment.CodeSkuPopupWindow target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.CodeSkuPopupWindow target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCancel = null;
  }
}
