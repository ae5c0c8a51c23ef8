/*
 * Connects SearchPinBigActivity to its layout. The constructor finds each required view in source,
 * assigns it to the matching activity field, and routes clicks on the close and search icons to
 * onViewClicked through debouncing listeners. unbind may run only once; it nulls the activity's
 * view fields and detaches both click listeners.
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

public class SearchPinBigActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private SearchPinBigActivity target;

  /**
   * Kept only so unbind can remove the close icon's listener; ivSearchView below serves the search
   * icon the same way.
   */
  private View ivSearchFinishView;

  private View ivSearchView;

  @UiThread
  public SearchPinBigActivity_ViewBinding(SearchPinBigActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPinBigActivity_ViewBinding(final SearchPinBigActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and the method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_finish, "field 'ivSearchFinish' and method 'onViewClicked'");
    target.ivSearchFinish = Utils.castView(view, R.id.iv_search_finish, "field 'ivSearchFinish'", ImageView.class);
    ivSearchFinishView = view;
    // Debouncing filters rapid repeat clicks before they reach onViewClicked.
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
    SearchPinBigActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchFinish = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners drops their references to the activity.
    ivSearchFinishView.setOnClickListener(null);
    ivSearchFinishView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
