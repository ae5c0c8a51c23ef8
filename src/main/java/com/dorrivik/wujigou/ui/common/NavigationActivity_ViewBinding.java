/*
 * Binds NavigationActivity's map and address views and routes both navigation buttons to
 * onViewClicked. Written by hand in the style of the generated bindings, because ButterKnife's
 * runtime finds it by name.
 */
package com.dorrivik.wujigou.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class NavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NavigationActivity target;

  /**
   * The two buttons have no field in the activity, so their views are held here only so that
   * unbind can remove their listeners.
   */
  private View tvBaiduView;

  private View tvGaodeView;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // The message names only the method because no field is bound; Utils.findRequiredView throws
    // with this text when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'onViewClicked'");
    tvBaiduView = view;
    // Both buttons call the same onViewClicked, which branches on the clicked view's id to choose
    // between Baidu and Gaode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaode, "method 'onViewClicked'");
    tvGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvAddress = null;

    // Removing the listeners means the buttons no longer reference the activity once it is
    // unbound.
    tvBaiduView.setOnClickListener(null);
    tvBaiduView = null;
    tvGaodeView.setOnClickListener(null);
    tvGaodeView = null;

    super.unbind();
  }
}
