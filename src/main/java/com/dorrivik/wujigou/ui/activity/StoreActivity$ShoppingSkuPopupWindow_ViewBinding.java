/*
 * Binds ShoppingSkuPopupWindow's fields to its inflated view and sends its pay and remove clicks
 * to onViewClicked. The constructor finds each required view and fails when one is missing or of
 * the wrong type. It keeps the two clickable views so unbind can detach their listeners. unbind
 * nulls every field and listener and may run only once.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.view.DrawableTextView;

/**
 * 购物车.
 */
public class StoreActivity$ShoppingSkuPopupWindow_ViewBinding implements Unbinder {
  private StoreActivity.ShoppingSkuPopupWindow target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvPaymentView;

  private View tvRemoveShopCarView;

  public StoreActivity$ShoppingSkuPopupWindow_ViewBinding(
      final StoreActivity.ShoppingSkuPopupWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    target.tvCarCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_cur_price, "field 'tvCarCurPrice'", TextView.class);
    target.tvDisStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_dis_state_desc, "field 'tvDisStateDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released, so a fast double tap on pay calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_shop_car, "field 'tvRemoveShopCar' and method 'onViewClicked'");
    target.tvRemoveShopCar = Utils.castView(view, R.id.tv_remove_shop_car, "field 'tvRemoveShopCar'", DrawableTextView.class);
    tvRemoveShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity.ShoppingSkuPopupWindow target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.space = null;
    target.ivShopCar = null;
    target.tvCarCurPrice = null;
    target.tvDisStateDesc = null;
    target.tvPayment = null;
    target.tvRemoveShopCar = null;

    // Listeners are detached after the fields are cleared, so the views no longer call back into
    // the popup.
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvRemoveShopCarView.setOnClickListener(null);
    tvRemoveShopCarView = null;
  }
}
