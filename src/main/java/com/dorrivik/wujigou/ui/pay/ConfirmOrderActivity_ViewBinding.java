/*
 * Looks up each view the confirm-order screen needs inside a root view, casts it to the type of
 * the matching ConfirmOrderActivity field and stores it there. Five views (the user address row,
 * the location text, the coupon frame, the add-order button and the cash frame) also get a click
 * listener that forwards to the activity's single onViewClicked. Each lookup is required, so the
 * constructor can only run once the layout holding every id is in place. unbind clears the same
 * fields and listeners, then lets the base class clean up, and it may be called only once per
 * binding.
 */
package com.dorrivik.wujigou.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each clickable view is also kept here untyped, so unbind can detach its listener after the
   * activity's own field has been nulled.
   */
  private View llUserAddressView;

  private View tvUserLocationView;

  private View flCouponView;

  private View btAddOrderView;

  private View flCashView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The window's decor view is the search root, so ids are matched across the whole window,
    // including views bound by the base class.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The base class binds its own fields from the same root before this class binds the subclass
    // fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity field, stored in
    // this class, and then given a listener.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ivUserAddress = Utils.findRequiredViewAsType(source, R.id.iv_user_address, "field 'ivUserAddress'", ImageView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the method, so an error about a missing id says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onViewClicked'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
    llUserAddressView = view;
    // The debouncing listener ignores repeat taps that come in quick succession. It passes the
    // tapped view on, and onViewClicked must tell the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_location, "field 'tvUserLocation' and method 'onViewClicked'");
    target.tvUserLocation = Utils.castView(view, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
    tvUserLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisDesc = Utils.findRequiredViewAsType(source, R.id.tv_dis_desc, "field 'tvDisDesc'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon' and method 'onViewClicked'");
    target.flCoupon = Utils.castView(view, R.id.fl_coupon, "field 'flCoupon'", FrameLayout.class);
    flCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetGoodsPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_goods_phone, "field 'tvGetGoodsPhone'", EditText.class);
    target.tvGetGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_get_goods_name, "field 'tvGetGoodsName'", EditText.class);
    target.tvStoreRemind = Utils.findRequiredViewAsType(source, R.id.tv_store_remind, "field 'tvStoreRemind'", TextView.class);
    target.tvLeaveWord = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tvLeaveWord'", TextView.class);
    target.etLeaveWord = Utils.findRequiredViewAsType(source, R.id.et_leave_word, "field 'etLeaveWord'", EditText.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDisState = Utils.findRequiredViewAsType(source, R.id.tv_dis_state, "field 'tvDisState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_order, "field 'btAddOrder' and method 'onViewClicked'");
    target.btAddOrder = Utils.castView(view, R.id.bt_add_order, "field 'btAddOrder'", Button.class);
    btAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, unlike its neighbours.
    target.viewGetGoodsPhone = Utils.findRequiredView(source, R.id.view_get_goods_phone, "field 'viewGetGoodsPhone'");
    target.llGetGoodsPhone = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_phone, "field 'llGetGoodsPhone'", LinearLayout.class);
    target.tvOrderShop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tvOrderShop'", DrawableTextView.class);
    target.tvDistributions = Utils.findRequiredViewAsType(source, R.id.tv_distributions, "field 'tvDistributions'", TextView.class);
    // The map view is only looked up here. Nothing in this class forwards lifecycle calls to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvActfullRedu = Utils.findRequiredViewAsType(source, R.id.tv_actfullRedu, "field 'tvActfullRedu'", TextView.class);
    target.flActfullRedu = Utils.findRequiredViewAsType(source, R.id.fl_actfullRedu, "field 'flActfullRedu'", FrameLayout.class);
    target.llGetGoodsName = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_name, "field 'llGetGoodsName'", LinearLayout.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_cash, "field 'flCash' and method 'onViewClicked'");
    target.flCash = Utils.castView(view, R.id.fl_cash, "field 'flCash'", FrameLayout.class);
    flCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above rejects any later call.
    this.target = null;

    // Nulling each bound field stops the activity from keeping references to views after they are
    // torn down.
    target.tabLayout = null;
    target.ivUserAddress = null;
    target.tvShippingAddress = null;
    target.tvUserAddress = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.llUserAddress = null;
    target.tvUserLocation = null;
    target.tvDisDesc = null;
    target.llLocation = null;
    target.recyclerView = null;
    target.tvCoupon = null;
    target.flCoupon = null;
    target.tvGetGoodsPhone = null;
    target.tvGetGoodsName = null;
    target.tvStoreRemind = null;
    target.tvLeaveWord = null;
    target.etLeaveWord = null;
    target.tvNeedPay = null;
    target.tvPrice = null;
    target.tvDisState = null;
    target.btAddOrder = null;
    target.viewGetGoodsPhone = null;
    target.llGetGoodsPhone = null;
    target.tvOrderShop = null;
    target.tvDistributions = null;
    target.mMapView = null;
    target.tvActfullRedu = null;
    target.flActfullRedu = null;
    target.llGetGoodsName = null;
    target.llOrderContent = null;
    target.flCash = null;
    target.tvCash = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // stored views are dropped.
    llUserAddressView.setOnClickListener(null);
    llUserAddressView = null;
    tvUserLocationView.setOnClickListener(null);
    tvUserLocationView = null;
    flCouponView.setOnClickListener(null);
    flCouponView = null;
    btAddOrderView.setOnClickListener(null);
    btAddOrderView = null;
    flCashView.setOnClickListener(null);
    flCashView = null;

    // The base class unbinds last, after every subclass field and listener has been cleared.
    super.unbind();
  }
}
