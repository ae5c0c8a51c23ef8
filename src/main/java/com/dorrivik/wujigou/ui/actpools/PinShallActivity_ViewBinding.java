/*
 * Binds the activity's title, back and search views, the tab layout and the ViewPager, and gives
 * the three clickable views debounced listeners that all call onViewClicked. Unbind sets the
 * fields back to null and takes the click listeners off, and it may run only once.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class PinShallActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PinShallActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view2131296677;
    private View view2131297330;
    private View view2131296731;

    /**
     * With no root view given, the window's decor view is used as the root for all lookups.
     */
    @UiThread
    public PinShallActivity_ViewBinding(PinShallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinShallActivity_ViewBinding(final PinShallActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the quoted text names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296677 = view;
        // The debouncing listener filters out rapid repeated clicks before passing the click on to
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_search, "field 'ivShowSearch' and method 'onViewClicked'");
        target.ivShowSearch = Utils.castView(view, R.id.iv_show_search, "field 'ivShowSearch'", ImageView.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout and the ViewPager are bound without listeners.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PinShallActivity target = this.target;
        // A null target means unbind already ran, so calling it again throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShowSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners stops these views from keeping callbacks that refer to the
        // activity.
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;

        super.unbind();
    }
}
