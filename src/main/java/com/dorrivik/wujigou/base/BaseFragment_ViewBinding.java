/*
 * Sets BaseFragment's loading field from the given root view, or null when the id is absent, and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.dorrivik.wujigou.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

/**
 * Base 结构
 *
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    /**
     * Only this two-argument form exists, since a fragment's views are found under its root view
     * rather than in a window.
     */
    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.loading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
    }
}
