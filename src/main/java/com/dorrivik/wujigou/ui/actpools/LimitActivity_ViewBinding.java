/*
 * Binds LimitActivity's back and search icons, title, tab strip and view pager. Debounced clicks
 * on the two icons go to onViewClicked(View), which picks the action by view id. unbind nulls the
 * activity fields and detaches both listeners, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class LimitActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LimitActivity target;

    /**
     * Only the two clickable views are kept, so unbind can remove their listeners.
     */
    private View ivFinishView;
    private View ivShowSearchView;

    public LimitActivity_ViewBinding(LimitActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public LimitActivity_ViewBinding(final LimitActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails fast with IllegalStateException naming the field and method if iv_finish is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so the switch in onViewClicked can match its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_search, "field 'ivShowSearch' and method 'onViewClicked'");
        target.ivShowSearch = Utils.castView(view, R.id.iv_show_search, "field 'ivShowSearch'", ImageView.class);
        ivShowSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LimitActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShowSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listeners drops the reference each one keeps to the activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivShowSearchView.setOnClickListener(null);
        ivShowSearchView = null;

        super.unbind();
    }
}
