/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view and assigns them
 * to its fields. The required lookups throw if an ID is missing or has the wrong type. unbind
 * clears both fields and then releases the base binding.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewPeopleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewPeopleFragment target;

  @UiThread
  public NewPeopleFragment_ViewBinding(NewPeopleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewPeopleFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no views after unbind; NewPeopleFragment.finishLoading checks
    // refresh for this reason.
    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
