/*
 * Wires SearchStoreGoodsFragment to its layout. The constructor finds the required views by id,
 * stores them in the fragment's fields, and attaches click listeners to the search and close
 * icons, both of which call onViewClicked. unbind reverses this in order: it clears the fields,
 * detaches the listeners and then hands over to the base binding.
 */
package com.dorrivik.wujigou.ui.fragment.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchStoreGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchStoreGoodsFragment target;

  /**
   * Kept so that unbind can remove the click listener installed here; ivFinishView serves the same
   * purpose for the close icon.
   */
  private View ivSearchView;

  private View ivFinishView;

  public SearchStoreGoodsFragment_ViewBinding(final SearchStoreGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // must contain every bound view.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps on the
    // search icon do not each start a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStoreGoodsFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.refresh = null;
    target.ivFinish = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbinding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    super.unbind();
  }
}
