/*
 * Looks up the popup's list and cancel icon in a source view and stores them in the popup's
 * fields, then clears those fields on unbind, which may run only once.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class GeneralDetailActivity$CodeSkuPopupWindow_ViewBinding implements Unbinder {
    private GeneralDetailActivity.CodeSkuPopupWindow target;

    public GeneralDetailActivity$CodeSkuPopupWindow_ViewBinding(GeneralDetailActivity.CodeSkuPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing either view fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        GeneralDetailActivity.CodeSkuPopupWindow target = this.target;
        // Because this.target is nulled right after this check, a second unbind call throws here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivCancel = null;
    }
}
