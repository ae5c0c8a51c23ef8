/*
 * Connects PinBigActivity's five view fields to views looked up by id, failing at once if any is
 * missing or of the wrong type. The close and search views get debounced click listeners that both
 * forward to onViewClicked, which tells them apart by id. unbind clears the fields, detaches both
 * listeners and may be called only once.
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

public class PinBigActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PinBigActivity target;

    private View ivFinishView;
    private View ivShowSearchView;

    public PinBigActivity_ViewBinding(PinBigActivity target) {
        // The single-argument form searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public PinBigActivity_ViewBinding(PinBigActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description string is used in the exception thrown when the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        // Kept so unbind can detach the listener later.
        ivFinishView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession
        // before passing the click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        PinBigActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShowSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the released activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivShowSearchView.setOnClickListener(null);
        ivShowSearchView = null;

        super.unbind();
    }
}
