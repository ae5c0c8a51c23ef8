/*
 * Looks up each view the activity declares by ID in a root view, stores it in the matching field,
 * and sends clicks on the back icon, title and search icon to onViewClicked. The three clickable
 * views are also kept here so unbind can detach their listeners after clearing the fields. unbind
 * can run only once.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OneYuanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OneYuanActivity target;

    private View ivFinishView;
    private View tvTitleView;
    private View ivShowSearchView;

    public OneYuanActivity_ViewBinding(OneYuanActivity target) {
        // With no root given, the activity window's decor view is searched, and it holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public OneYuanActivity_ViewBinding(final OneYuanActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the ID is absent from the layout; the quoted description
        // names the field and method in the error message.
        View view =   Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView=view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one is
        // handled, so a quick double tap cannot open the search page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view =   Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });




        view =   Utils.findRequiredView(source, R.id.iv_show_search, "field 'ivShowSearch' and method 'onViewClicked'");
        target.ivShowSearch = Utils.castView(view, R.id.iv_show_search, "field 'ivShowSearch'", ImageView.class);
        ivShowSearchView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Views without click handling are looked up and cast in a single call.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        OneYuanActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShowSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        target.recyclerView = null;
        target.appBarLayout = null;
        target.refresh = null;
        // Listeners are removed after the fields are cleared, so the stored views stop holding
        // references back to the activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivShowSearchView.setOnClickListener(null);
        ivShowSearchView = null;
        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
