/*
 * Connects a GoodsSkuPopupWindow to the views in its inflated content. The constructor looks up
 * each view by id and stores it in the popup's matching field, failing at once if any id is absent
 * or has the wrong type. It also wires the four clickable views (minus, plus, the order button and
 * the SKU image) to the popup's single onViewClicked method, which tells them apart by view id.
 * Those four views are kept here as well, so unbind can detach their listeners after nulling every
 * popup field it filled; unbind may run only once.
 */
package com.dorrivik.wujigou.ui.fragment.store;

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

public class TabStoreFragment$GoodsSkuPopupWindow_ViewBinding implements Unbinder {
  /**
   * Popup being filled; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private TabStoreFragment.GoodsSkuPopupWindow target;

  /**
   * Held only so unbind can remove the click listener placed on this view; the next three fields
   * serve the same purpose for their views.
   */
  private View ivSumReduceView;

  private View ivSumAddView;

  private View tvToPurchaseOrderView;

  private View ivSkuImgView;

  public TabStoreFragment$GoodsSkuPopupWindow_ViewBinding(
      final TabStoreFragment.GoodsSkuPopupWindow target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, cast for the popup
    // field, remembered for unbind, then given its listener.
    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
    target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'", TextView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
    target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
    ivSumReduceView = view;
    // DebouncingOnClickListener drops a fast repeat click instead of forwarding it, so each
    // forwarded click reaches onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sum_add, "field 'ivSumAdd' and method 'onViewClicked'");
    target.ivSumAdd = Utils.castView(view, R.id.iv_sum_add, "field 'ivSumAdd'", ImageView.class);
    ivSumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder' and method 'onViewClicked'");
    target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'", TextView.class);
    tvToPurchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_img, "field 'ivSkuImg' and method 'onViewClicked'");
    target.ivSkuImg = Utils.castView(view, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    ivSkuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabStoreFragment.GoodsSkuPopupWindow target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that were
    // already nulled.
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

    // Removing the listeners drops the anonymous listener objects, which reference the popup
    // through target, from the views.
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
