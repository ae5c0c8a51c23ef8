/*
 * Connects OneYuanFragment's two view fields to views looked up by id in the inflated layout,
 * failing at once if either is missing or of another type, and clears them again on unbind.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OneYuanFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OneYuanFragment target;

    public OneYuanFragment_ViewBinding(OneYuanFragment target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OneYuanFragment target = this.target;
        // Unbinding works only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // With these nulled, OneYuanFragment.finishLoading's null check skips refresh.
        target.recyclerView = null;
        target.refresh = null;

        super.unbind();
    }
}
