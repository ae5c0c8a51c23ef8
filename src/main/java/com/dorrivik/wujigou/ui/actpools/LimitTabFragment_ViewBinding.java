/*
 * Links LimitTabFragment's tabLayout and viewPager fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;

public class LimitTabFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LimitTabFragment target;

  /**
   * findRequiredViewAsType throws if either id is absent from the layout or the view has a
   * different type.
   */
  public LimitTabFragment_ViewBinding(LimitTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LimitTabFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy before the base binding
    // unbinds.
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
