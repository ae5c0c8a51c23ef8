/*
 * Connects FullReduceActivity's annotated view fields and its close-button handler to the views
 * under a given root view, and clears them again later. The one-argument constructor uses the
 * window's decor view as that root. The other constructor looks up each required view by id, casts
 * it to the field's type and assigns it, then puts a debouncing click listener on iv_finish that
 * calls onViewClicked.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FullReduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared.
     */
    private FullReduceActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View ivFinishView;

    public FullReduceActivity_ViewBinding(FullReduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FullReduceActivity_ViewBinding(final FullReduceActivity target, View source) {
        // The superclass binds the base activity's views first, from the same root.
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and the method, and it is used in the error
        // raised when the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FullReduceActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFinish = null;
        target.tvTitle = null;
        target.banner = null;
        target.recyclerView = null;
        target.refresh = null;

        // Removing the listener drops its reference to target.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;

        super.unbind();
    }
}
