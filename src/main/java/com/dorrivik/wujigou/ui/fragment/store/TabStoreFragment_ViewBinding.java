/*
 * Looks up the fragment's list view and pull-to-refresh layout in the inflated view and stores
 * them in its fields, after the base binding has run its own lookups. Calling unbind later clears
 * both fields and then passes on to the base binding's unbind.
 */
package com.dorrivik.wujigou.ui.fragment.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TabStoreFragment target;

  public TabStoreFragment_ViewBinding(TabStoreFragment target, View source) {
    // The base binding runs first, so its lookups finish before this class sets its own two
    // fields.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabStoreFragment target = this.target;
    // A second unbind call fails here because the target reference was already set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    // This class clears its own fields first and only then calls the base unbind.
    super.unbind();
  }
}
