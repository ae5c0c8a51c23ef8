/*
 * Connects CodeSkuPopupWindow's bound fields to the inflated pop_code_sku view. The constructor
 * finds recyclerView and ivCancel and fails when either is missing or of the wrong type. unbind
 * clears both fields, and a second call throws IllegalStateException.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class StoreActivity$CodeSkuPopupWindow_ViewBinding implements Unbinder {
  private StoreActivity.CodeSkuPopupWindow target;

  public StoreActivity$CodeSkuPopupWindow_ViewBinding(StoreActivity.CodeSkuPopupWindow target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreActivity.CodeSkuPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCancel = null;
  }
}
