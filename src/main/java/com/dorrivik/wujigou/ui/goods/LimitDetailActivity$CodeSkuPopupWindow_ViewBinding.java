/*
 * Binds the popup's RecyclerView and cancel ImageView from the source view into the target's
 * fields when constructed, and clears both fields in unbind, which works only once per instance.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class LimitDetailActivity$CodeSkuPopupWindow_ViewBinding implements Unbinder {

    private LimitDetailActivity.CodeSkuPopupWindow target;

    public LimitDetailActivity$CodeSkuPopupWindow_ViewBinding(LimitDetailActivity.CodeSkuPopupWindow target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        LimitDetailActivity.CodeSkuPopupWindow target = this.target;
        // A second unbind finds target already null and throws, so the owner may call unbind at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.ivCancel = null;
    }
}
