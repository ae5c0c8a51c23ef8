/*
 * Binds AppealMsgDetailsActivity's six views in the constructor and sets them back to null in
 * unbind before the base class clears its own bindings; no click handlers are attached.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class AppealMsgDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppealMsgDetailsActivity target;

  @UiThread
  public AppealMsgDetailsActivity_ViewBinding(AppealMsgDetailsActivity target) {
    // The window decor view is the root, so this constructor needs the activity's layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealMsgDetailsActivity_ViewBinding(AppealMsgDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppealMsgDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recyclerView = null;

    super.unbind();
  }
}
