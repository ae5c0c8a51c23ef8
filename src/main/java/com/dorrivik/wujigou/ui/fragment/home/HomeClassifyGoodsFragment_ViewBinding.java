/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with ids
 * recycler_view and refresh, and clears them on unbind. findRequiredViewAsType makes construction
 * fail if either view is missing or has another type.
 */
package com.dorrivik.wujigou.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeClassifyGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeClassifyGoodsFragment target;

  public HomeClassifyGoodsFragment_ViewBinding(HomeClassifyGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeClassifyGoodsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh = null;

    super.unbind();
  }
}
