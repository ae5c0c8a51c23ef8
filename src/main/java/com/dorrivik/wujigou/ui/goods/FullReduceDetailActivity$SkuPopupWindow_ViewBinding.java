/*
 * Binds the SKU popup's views to its fields: name, price, unit and original price labels, the SKU
 * list, the quantity editor and its layouts. The same step attaches click handlers to four views:
 * decrease, increase, the purchase-order button and the SKU image. Each of the four handlers calls
 * the popup's single onViewClicked, passing the clicked view. Calling unbind nulls every field and
 * removes the four listeners, so afterwards no view still holds a path back to the popup.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class FullReduceDetailActivity$SkuPopupWindow_ViewBinding implements Unbinder {
  private FullReduceDetailActivity.SkuPopupWindow target;

  /**
   * Each of these four fields keeps a view that has a click listener, so unbind can detach that
   * listener even after the popup's own fields are nulled.
   */
  private View ivSumReduceView;

  private View ivSumAddView;

  private View tvToPurchaseOrderView;

  private View ivSkuImgView;

  public FullReduceDetailActivity$SkuPopupWindow_ViewBinding(FullReduceDetailActivity.SkuPopupWindow target,
      View source) {
    this.target = target;

    // The method reuses this one local for all four clickable views: it holds the plain View until
    // the view is cast and its listener attached.
    View view;
    // This field is stored as a plain View, so no type cast or type check is done for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
    target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'", TextView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // Each clickable view is looked up as a plain View first, then cast in a separate step, so the
    // same reference can be kept for its listener. The message names both the field and the method
    // to help trace a failed lookup.
    view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
    target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
    ivSumReduceView = view;
    // A debouncing listener drops clicks that arrive soon after one it has already handled, so a
    // quick double tap triggers only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four handlers call the same method, which must tell the buttons apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sum_add, "field 'ivSumAdd' and method 'onViewClicked'");
    target.ivSumAdd = Utils.castView(view, R.id.iv_sum_add, "field 'ivSumAdd'", ImageView.class);
    ivSumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder' and method 'onViewClicked'");
    target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'", TextView.class);
    tvToPurchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_img, "field 'ivSkuImg' and method 'onViewClicked'");
    target.ivSkuImg = Utils.castView(view, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    ivSkuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FullReduceDetailActivity.SkuPopupWindow target = this.target;
    // Throws on a second unbind. The four saved views have already been nulled by then, so
    // clearing listeners again would fail anyway.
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

    // Removing each listener stops later clicks from reaching a popup whose fields are now null.
    ivSumReduceView.setOnClickListener(null);
    ivSumReduceView = null;
    ivSumAddView.setOnClickListener(null);
    ivSumAddView = null;
    tvToPurchaseOrderView.setOnClickListener(null);
    tvToPurchaseOrderView = null;
    ivSkuImgView.setOnClickListener(null);
    ivSkuImgView = null;
  }
}
