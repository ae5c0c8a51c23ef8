/*
 * Finds the activity's tab strip and pager by id, writes them into its fields and nulls them on
 * unbind.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

/**
 * Binds the sort-tab strip and pager of HomeClassifyListActivity; the base binding handles the views
 * it inherits.
 */
public class HomeClassifyListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeClassifyListActivity target;

    @UiThread
    public HomeClassifyListActivity_ViewBinding(HomeClassifyListActivity target) {
        // The decor view is the search root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeClassifyListActivity_ViewBinding(HomeClassifyListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeClassifyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
