/*
 * Binds recyclerView and refreshLayout from source onto an AppealMsgListFragment, after the base
 * binding has bound its own fields. unbind nulls both fields and fails if it is called twice, then
 * lets the base binding clear its part.
 */
package com.dorrivik.wujigou.ui.fragment.appealmsg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppealMsgListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppealMsgListFragment target;

  public AppealMsgListFragment_ViewBinding(AppealMsgListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppealMsgListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Called last, so the base bindings are cleared only after this class's own fields have been
    // released.
    super.unbind();
  }
}
