/*
 * Connects FindGoodListActivity's recycler view and refresh layout fields to their views in the
 * layout, searching from the window's decor view in the one-argument constructor, and releases
 * them in unbind.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindGoodListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindGoodListActivity target;

  @UiThread
  public FindGoodListActivity_ViewBinding(FindGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGoodListActivity_ViewBinding(FindGoodListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindGoodListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
