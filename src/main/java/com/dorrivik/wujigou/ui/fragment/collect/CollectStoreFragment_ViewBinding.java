/*
 * Fills the collected-store fragment's list and refresh-layout fields from the inflated view after
 * the base class binds its own views. Unbinding clears those fields again, then hands off to the
 * base class.
 */
package com.dorrivik.wujigou.ui.fragment.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectStoreFragment target;

  public CollectStoreFragment_ViewBinding(CollectStoreFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectStoreFragment target = this.target;
    // The target is nulled before its fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
