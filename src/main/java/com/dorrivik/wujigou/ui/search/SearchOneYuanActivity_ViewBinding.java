/*
 * Connects SearchOneYuanActivity's annotated fields and click handler to its layout's views. The
 * constructor finds each required view and stores it in the activity. It also puts a debouncing
 * click listener on both icons that calls onViewClicked. unbind clears the fields and removes
 * those listeners, which is why the two clickable views are kept here.
 */
package com.dorrivik.wujigou.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchOneYuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchOneYuanActivity target;

  private View ivSearchFinishView;

  private View ivSearchView;

  @UiThread
  public SearchOneYuanActivity_ViewBinding(SearchOneYuanActivity target) {
    // Uses the window's decor view as the root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOneYuanActivity_ViewBinding(final SearchOneYuanActivity target, View source) {
    // Bindings declared by BaseActivity are set up by the superclass first.
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the field and method, if the id is absent from the layout; castView then
    // checks the view type.
    view = Utils.findRequiredView(source, R.id.iv_search_finish, "field 'ivSearchFinish' and method 'onViewClicked'");
    target.ivSearchFinish = Utils.castView(view, R.id.iv_search_finish, "field 'ivSearchFinish'", ImageView.class);
    ivSearchFinishView = view;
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
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so one tap triggers
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchOneYuanActivity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchFinish = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners releases their hold on the activity through target.
    ivSearchFinishView.setOnClickListener(null);
    ivSearchFinishView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
