/*
 * Connects NearByGoodsFragment to its layout. The constructor looks up the required recycler view
 * and refresh layout in the inflated view and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.dorrivik.wujigou.ui.fragment.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearByGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NearByGoodsFragment target;

  public NearByGoodsFragment_ViewBinding(NearByGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearByGoodsFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes finishLoading in the fragment skip its refresh calls
    // after unbinding.
    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
