/*
 * Binds StoreDescActivity's three text views and its RecyclerView with ButterKnife lookups, which
 * throw if an id is missing or the view has the wrong type; unbind nulls those fields again.
 * Construct after the content view is set. unbind may run only once, since it throws when target
 * is already cleared.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class StoreDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreDescActivity target;

  /**
   * Uses the window's decor view as the root, so the views are searched across the whole window
   * content.
   */
  public StoreDescActivity_ViewBinding(StoreDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDescActivity_ViewBinding(StoreDescActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvShoreName = Utils.findRequiredViewAsType(source, R.id.tv_shore_name, "field 'tvShoreName'", TextView.class);
    target.tvShoreTime = Utils.findRequiredViewAsType(source, R.id.tv_shore_time, "field 'tvShoreTime'", TextView.class);
    target.tvShoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_shore_address, "field 'tvShoreAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.tvShoreName = null;
    target.tvShoreTime = null;
    target.tvShoreAddress = null;
    target.recyclerView = null;

    super.unbind();
  }
}
