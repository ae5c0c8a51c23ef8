/*
 * Binds MyFootPrintActivity's back button, clear-history text, list and refresh layout to views
 * under the source view, and routes taps on the first two to onViewClicked. It keeps its own
 * references to those two clickable views so unbind can detach their listeners, then nulls the
 * activity's fields and lets the base class finish. Calling unbind twice throws.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFootPrintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFootPrintActivity target;

  private View ivFinishView;

  private View tvEmptyView;

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFootPrintActivity_ViewBinding(final MyFootPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout only need field assignment, as no click handler is bound to
    // them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvEmpty = null;
    target.recyclerView = null;
    target.refresh = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that capture
    // the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;

    super.unbind();
  }
}
