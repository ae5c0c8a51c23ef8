/*
 * Connects SkuPopupWindow's fields to views in the inflated pop_goods_sku layout and routes the
 * minus, plus, order and image taps to its onViewClicked. unbind undoes all of this, and it can
 * run only once.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class SellDetailActivity$SkuPopupWindow_ViewBinding implements Unbinder {

  private SellDetailActivity.SkuPopupWindow target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivSumReduceClick;
  private View ivSumAddClick;
  private View tvToPurchaseOrderClick;
  private View ivSkuImgClick;

  @UiThread
  public SellDetailActivity$SkuPopupWindow_ViewBinding(SellDetailActivity.SkuPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id in the source layout, and the typed lookups also check the
    // view's class; a missing or mismatched view throws at bind time.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
    target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'", TextView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // The same view serves as a bound field and as a click source, so it is looked up once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
    target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
    ivSumReduceClick = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked, so a
    // double tap on plus or minus counts as one change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity box has no click binding; SkuPopupWindow reads it through its own TextWatcher.
    target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sum_add, "field 'ivSumAdd' and method 'onViewClicked'");
    target.ivSumAdd = Utils.castView(view, R.id.iv_sum_add, "field 'ivSumAdd'", ImageView.class);
    ivSumAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder' and method 'onViewClicked'");
    target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'", TextView.class);
    tvToPurchaseOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_img, "field 'ivSkuImg' and method 'onViewClicked'");
    target.ivSkuImg = Utils.castView(view, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    ivSkuImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellDetailActivity.SkuPopupWindow target = this.target;
    // A second unbind call throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvSkuGoodsName = null;
    target.tvSkuPrice = null;
    target.tvSkuUnit = null;
    target.tvSkuOrigPrice = null;
    target.recyclerSku = null;
    target.ivSumReduce = null;
    target.editSelectNum = null;
    target.ivSumAdd = null;
    target.llSum = null;
    target.tvToPurchaseOrder = null;
    target.llSku = null;
    target.ivSkuImg = null;

    // Listeners are removed from the saved views so they no longer hold a reference to the popup
    // after unbinding.
    ivSumReduceClick.setOnClickListener(null);
    ivSumReduceClick = null;
    ivSumAddClick.setOnClickListener(null);
    ivSumAddClick = null;
    tvToPurchaseOrderClick.setOnClickListener(null);
    tvToPurchaseOrderClick = null;
    ivSkuImgClick.setOnClickListener(null);
    ivSkuImgClick = null;
  }
}
