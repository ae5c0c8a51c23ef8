/*
 * Binds the order list screen's tab strip and view pager to its activity fields, and clears them
 * again on unbind. The base binding handles the views it owns.
 */
package com.dorrivik.wujigou.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  /**
   * Uses the window's decor view as the root, so both ids are looked up across the whole activity
   * layout.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is of a different type, so the layout must contain
    // both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind call fails here because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // This binding's own fields are cleared first, then the base binding releases the ones it
    // bound.
    super.unbind();
  }
}
