/*
 * Connects SearchLimitActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view and writes it into the activity's fields. It also
 * gives both icons a debouncing listener that forwards to onViewClicked. unbind reverses all of
 * this, and the stored views exist so their listeners can be removed then.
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

public class SearchLimitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchLimitActivity target;

  private View ivSearchFinishView;

  private View ivSearchView;

  @UiThread
  public SearchLimitActivity_ViewBinding(SearchLimitActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLimitActivity_ViewBinding(final SearchLimitActivity target, View source) {
    // The superclass handles whatever bindings BaseActivity declares before the ones below are
    // added.
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted field and method names if the layout lacks this id; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.iv_search_finish, "field 'ivSearchFinish' and method 'onViewClicked'");
    target.ivSearchFinish = Utils.castView(view, R.id.iv_search_finish, "field 'ivSearchFinish'", ImageView.class);
    ivSearchFinishView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchLimitActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchFinish = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Detaching the listeners drops their references to the activity through target.
    ivSearchFinishView.setOnClickListener(null);
    ivSearchFinishView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
