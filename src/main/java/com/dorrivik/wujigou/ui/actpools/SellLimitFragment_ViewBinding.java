/*
 * Binds the fragment's list and refresh layout fields from its root view and clears them again on
 * unbind. Each lookup throws if its id is missing from the source view. A second unbind throws
 * instead of clearing again, and each unbind clears this class's fields before the parent
 * binding's.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellLimitFragment_ViewBinding extends BaseFragment_ViewBinding {
	private SellLimitFragment target;


	@UiThread
	public SellLimitFragment_ViewBinding(SellLimitFragment target, View source) {
		super(target, source);

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		SellLimitFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refresh = null;

		super.unbind();
	}
}
