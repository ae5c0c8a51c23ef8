/*
 * Connects a SellLimitActivity to its layout. Each required view is looked up from the source
 * view, cast and stored in the activity's fields. Three of those views get debounced click
 * listeners, and all three call onViewClicked. unbind undoes this and may run only once per
 * binding.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class SellLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
	private SellLimitActivity target;

	/**
	 * Kept only so that unbind can detach the click listeners from the same views they were
	 * attached to.
	 */
	private View finishClickView;
	private View titleClickView;
	private View searchClickView;

	@UiThread
	public SellLimitActivity_ViewBinding(SellLimitActivity target) {
		// Without an explicit root, the activity window's decor view is searched, so the layout
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SellLimitActivity_ViewBinding(final SellLimitActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Utils.findRequiredView throws if the id is missing from the source, and the description
		// text names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
		target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
		finishClickView = view;
		// The debouncing listener drops repeat clicks that come in quick succession. It passes the
		// clicked view on, so onViewClicked can tell the three views apart.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
		target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		titleClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_show_search, "field 'ivShowSearch' and method 'onViewClicked'");
		target.ivShowSearch = Utils.castView(view, R.id.iv_show_search, "field 'ivShowSearch'", ImageView.class);
		searchClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The tab layout and pager are only bound as fields; no listener is attached to them here.
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		SellLimitActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivFinish = null;
		target.tvTitle = null;
		target.ivShowSearch = null;
		target.tabLayout = null;
		target.viewPager = null;

		// Removing the listeners stops these views from holding the activity through the anonymous
		// listeners that capture it.
		finishClickView.setOnClickListener(null);
		finishClickView = null;
		titleClickView.setOnClickListener(null);
		titleClickView = null;
		searchClickView.setOnClickListener(null);
		searchClickView = null;
		// The parent binding is cleared last, after this class's own fields and listeners.
		super.unbind();
	}
}
