/*
 * Binds the fragment's recyclerView field to the view with id recyclerView and clears it on
 * unbind; construction fails if that view is missing or has another type.
 */
package com.dorrivik.wujigou.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;

public class HomeGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeGoodsFragment target;

  public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
