/*
 * Looks up StoreRecommendListActivity's recyclerView and refresh views by id and assigns them to
 * its fields after the base binding runs, then sets them back to null on unbind.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreRecommendListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreRecommendListActivity target;

  public StoreRecommendListActivity_ViewBinding(StoreRecommendListActivity target) {
    // When no source view is given, the views are searched for in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreRecommendListActivity_ViewBinding(StoreRecommendListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given type, so the
    // layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreRecommendListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws. The fields are cleared
    // before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
