/*
 * Binds SearchActivity's views by id and routes clicks on the type toggle, search icon,
 * clear-history button and search bar container to onViewClicked. unbind reverses every field
 * assignment and listener. The lookups are required ones, so a missing view fails at bind time.
 * The click listeners are Butterknife's debouncing listeners, so a rapid repeated tap is dropped
 * instead of starting a second search.
 */
package com.dorrivik.wujigou.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; set to null once unbind runs.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvSearchChangeView;
  private View ivSearchView;
  private View deleteAllTvView;
  private View llSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_change, "field 'tvSearchChange' and method 'onViewClicked'");
    target.tvSearchChange = Utils.castView(view, R.id.tv_search_change, "field 'tvSearchChange'", DrawableTextView.class);
    tvSearchChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowHotSearch = Utils.findRequiredViewAsType(source, R.id.tag_flow_hot_search, "field 'tagFlowHotSearch'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteAllTv, "field 'deleteAllTv' and method 'onViewClicked'");
    target.deleteAllTv = Utils.castView(view, R.id.deleteAllTv, "field 'deleteAllTv'", ImageView.class);
    deleteAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowHistory = Utils.findRequiredViewAsType(source, R.id.tag_flow_history, "field 'tagFlowHistory'", TagFlowLayout.class);
    // ll_search is looked up only for its click handler; no field on the activity receives it, so
    // llSearchView is its only reference here.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchChange = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tagFlowHotSearch = null;
    target.deleteAllTv = null;
    target.tagFlowHistory = null;

    tvSearchChangeView.setOnClickListener(null);
    tvSearchChangeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    deleteAllTvView.setOnClickListener(null);
    deleteAllTvView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
