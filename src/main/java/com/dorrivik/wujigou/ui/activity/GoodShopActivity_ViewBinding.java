/*
 * Wires the activity's list and refresh layout to the fields the activity uses, looking them up by
 * id in the given view or, by default, in the window's decor view. unbind clears both fields
 * before the parent binding releases its own, and a second unbind throws.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodShopActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodShopActivity target;

    public GoodShopActivity_ViewBinding(GoodShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodShopActivity_ViewBinding(GoodShopActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodShopActivity target = this.target;
        // A null target means unbind has already run, so a repeat call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

        super.unbind();
    }
}
