/*
 * Connects SearchPinShallActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's field, and sends clicks on the close and search icons to
 * onViewClicked through debouncing listeners. unbind may be called only once; it clears those
 * fields and detaches both listeners.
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

public class SearchPinShallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private SearchPinShallActivity target;

  /**
   * Held so unbind can detach the close icon's listener; ivSearchView does the same for the search
   * icon.
   */
  private View ivSearchFinishView;

  private View ivSearchView;

  @UiThread
  public SearchPinShallActivity_ViewBinding(SearchPinShallActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPinShallActivity_ViewBinding(final SearchPinShallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is not in the layout, the lookup fails with an error naming this field and method.
    view = Utils.findRequiredView(source, R.id.iv_search_finish, "field 'ivSearchFinish' and method 'onViewClicked'");
    target.ivSearchFinish = Utils.castView(view, R.id.iv_search_finish, "field 'ivSearchFinish'", ImageView.class);
    ivSearchFinishView = view;
    // Debouncing keeps rapid repeat taps from each reaching onViewClicked.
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
    SearchPinShallActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchFinish = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Detaching the listeners releases their references to the activity.
    ivSearchFinishView.setOnClickListener(null);
    ivSearchFinishView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
