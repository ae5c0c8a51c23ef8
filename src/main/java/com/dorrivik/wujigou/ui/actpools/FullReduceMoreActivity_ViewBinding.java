/*
 * Wires the FullReduceMoreActivity layout to the activity's fields with ButterKnife's Utils
 * lookups, and routes clicks on five views to the activity's onViewClicked(View). The constructor
 * binds every field and attaches the listeners; unbind reverses that. unbind must be called at
 * most once, since a second call finds target null and throws. Clickable views are also kept in
 * private fields so unbind can detach their listeners after the activity's own references are
 * nulled.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FullReduceMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null value here is what marks the bindings as already cleared.
     */
    private FullReduceMoreActivity target;

    /**
     * These five fields keep the clickable views so unbind can remove their listeners; views that
     * take no clicks need no such field.
     */
    private View ivFinishView;
    private View ivShowSearchView;
    private View ivShopImgView;
    private View tvFactoryNameView;
    private View tvFullReduceContentView;

    public FullReduceMoreActivity_ViewBinding(FullReduceMoreActivity target) {
        // Binds against the window's decor view, so every id below must exist somewhere in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public FullReduceMoreActivity_ViewBinding(final FullReduceMoreActivity target, View source) {
        // Lets the base binding bind its own fields first, before the fields of this class.
        super(target, source);

        this.target = target;

        View view;
        // Throws IllegalStateException naming this field and method if the id is absent from
        // source, so a layout change that drops the view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView = view;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until ButterKnife re-enables clicks on a later main-thread pass, so a fast double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view through, so onViewClicked has to tell
                // them apart by id.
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
        view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg' and method 'onViewClicked'");
        target.ivShopImg = Utils.castView(view, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        ivShopImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_name, "field 'tvFactoryName' and method 'onViewClicked'");
        target.tvFactoryName = Utils.castView(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        tvFactoryNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_full_reduce_content, "field 'tvFullReduceContent' and method 'onViewClicked'");
        target.tvFullReduceContent = Utils.castView(view, R.id.tv_full_reduce_content, "field 'tvFullReduceContent'", TextView.class);
        tvFullReduceContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views take no clicks, so they get no listener and no saved view field.
        target.rlFactoryActive = Utils.findRequiredViewAsType(source, R.id.rl_factory_active, "field 'rlFactoryActive'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FullReduceMoreActivity target = this.target;
        // Guards against a second unbind; the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's references so it no longer holds these views after unbind.
        target.ivFinish = null;
        target.tvTitle = null;
        target.ivShowSearch = null;
        target.ivShopImg = null;
        target.tvFactoryName = null;
        target.tvFullReduceContent = null;
        target.rlFactoryActive = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing each listener drops the reference its anonymous class keeps to the activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        ivShowSearchView.setOnClickListener(null);
        ivShowSearchView = null;
        ivShopImgView.setOnClickListener(null);
        ivShopImgView = null;
        tvFactoryNameView.setOnClickListener(null);
        tvFactoryNameView = null;
        tvFullReduceContentView.setOnClickListener(null);
        tvFullReduceContentView = null;

        // Parent bindings are cleared last, after this class's own.
        super.unbind();
    }
}
