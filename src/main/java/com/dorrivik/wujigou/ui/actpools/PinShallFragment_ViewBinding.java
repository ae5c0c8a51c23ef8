/*
 * Binds PinShallFragment's recyclerView and refresh fields to the views with ids recycler_view and
 * refresh when constructed. unbind nulls them and then runs the parent unbind. Unbinding works
 * only once.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PinShallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PinShallFragment target;

  public PinShallFragment_ViewBinding(PinShallFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PinShallFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
