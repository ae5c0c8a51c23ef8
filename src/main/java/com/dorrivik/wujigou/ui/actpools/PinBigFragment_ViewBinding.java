/*
 * Finds the fragment's recycler_view and refresh views in the inflated layout and assigns them to
 * its fields, then sets them back to null on unbind. Unbind may run only once; a second call
 * throws.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PinBigFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PinBigFragment target;

    @UiThread
    public PinBigFragment_ViewBinding(PinBigFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PinBigFragment target = this.target;
        // A null target means unbind already ran, so calling it again fails fast instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

        super.unbind();
    }
}
