/*
 * Links LimitFragment's recyclerView and refresh fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LimitFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LimitFragment target;

  /**
   * findRequiredViewAsType throws if either id is missing from the layout or the view has a
   * different type.
   */
  public LimitFragment_ViewBinding(LimitFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LimitFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null, which is why LimitFragment checks refresh for null before
    // using it.
    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
