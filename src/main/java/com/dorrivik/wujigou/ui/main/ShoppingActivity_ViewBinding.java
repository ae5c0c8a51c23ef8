/*
 * Connects ShoppingActivity to its layout in ButterKnife's generated style: each bound field is
 * looked up by id in the source view, cast to its declared type and written into the activity.
 * Clickable views get a DebouncingOnClickListener that forwards to onViewClicked. The view
 * references kept in this object let unbind detach those listeners after the activity's fields are
 * cleared. unbind may run only once; the base class binding is created first and released last.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private ShoppingActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's own fields are nulled
     * before that happens.
     */
    private View tvManageView;
    private View ivAllSelectView;
    private View tvAllSelectView;
    private View llAllSelectView;
    private View tvDeleteView;
    private View tvInBatchView;
    private View ivFinishView;

    @UiThread
    public ShoppingActivity_ViewBinding(ShoppingActivity target) {
        // Uses the window's decor view as the source, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
        // The base class binds its fields before these are bound, and its unbind runs after these
        // are cleared.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field and
        // method from this description in the error.
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
        // castView checks the found view against the field type, so a layout change that swaps the
        // widget class fails here rather than later.
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", DrawableTextView.class);
        tvManageView = view;
        // Every clickable view forwards to the same onViewClicked, which tells them apart by view
        // id; the debouncing listener drops clicks that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
        target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
        ivAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        tvAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
        target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
        llAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", DrawableTextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // fl_manage_view has no click handler, so it is only looked up and cast in one step.
        target.flManageView = Utils.findRequiredViewAsType(source, R.id.fl_manage_view, "field 'flManageView'", FrameLayout.class);

        target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_in_batch, "field 'tvInBatch' and method 'onViewClicked'");
        target.tvInBatch = Utils.castView(view, R.id.tv_in_batch, "field 'tvInBatch'", DrawableTextView.class);
        tvInBatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final ShoppingActivity target = this.target;
        // A second unbind fails with this exception instead of clearing an already cleared
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvManage = null;
        target.ivAllSelect = null;
        target.tvAllSelect = null;
        target.llAllSelect = null;
        target.tvDelete = null;
        target.flManageView = null;
        target.shop = null;
        target.tvInBatch = null;
        target.goods = null;
        target.refreshLayout = null;
        target.ivFinish = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views
        // stop reaching the activity.
        tvManageView.setOnClickListener(null);
        tvManageView = null;
        ivAllSelectView.setOnClickListener(null);
        ivAllSelectView = null;
        tvAllSelectView.setOnClickListener(null);
        tvAllSelectView = null;
        llAllSelectView.setOnClickListener(null);
        llAllSelectView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvInBatchView.setOnClickListener(null);
        tvInBatchView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;

        // The base class is released last, mirroring the constructor where it was bound first.
        super.unbind();
    }
}
