/*
 * Connects CollectGoodsFragment to its layout by looking up the list and the refresh layout in the
 * source view and storing them in the fragment's fields. unbind clears them once and then lets the
 * base class unbind its own views.
 */
package com.dorrivik.wujigou.ui.fragment.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CollectGoodsFragment target;

    public CollectGoodsFragment_ViewBinding(CollectGoodsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectGoodsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

        super.unbind();
    }
}
