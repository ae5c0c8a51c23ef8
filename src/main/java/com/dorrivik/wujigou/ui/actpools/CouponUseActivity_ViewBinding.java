/*
 * Fills CouponUseActivity's list, refresh layout and no-coupon text from its view tree and routes
 * the text's taps to onViewClicked; unbind nulls the fields and removes that listener.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the three views of CouponUseActivity. Only the no-coupon text is clickable, and its
 * handler takes no view argument.
 */
public class CouponUseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponUseActivity target;

    /**
     * Held apart from the field, so unbind can still remove the listener after target.noUseCoupon
     * is nulled.
     */
    private View noUseCouponView;

    public CouponUseActivity_ViewBinding(CouponUseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponUseActivity_ViewBinding(final CouponUseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // Fetched as a plain View first, so one reference serves both the typed field and the
        // click listener; the message names both uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.no_use_coupon, "field 'noUseCoupon' and method 'onViewClicked'");
        target.noUseCoupon = Utils.castView(view, R.id.no_use_coupon, "field 'noUseCoupon'", TextView.class);
        noUseCouponView = view;
        // The debouncing listener drops taps that come right after one it accepted, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CouponUseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.noUseCoupon = null;

        // The anonymous listener captured target, so removing it lets the activity go once
        // unbound.
        noUseCouponView.setOnClickListener(null);
        noUseCouponView = null;

        super.unbind();
    }
}
