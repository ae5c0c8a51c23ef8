/*
 * Fills the SKU popup's view fields from a source view and sends clicks on four of them (reduce,
 * add, purchase order and SKU image) to the popup's one onViewClicked method, which gets the
 * tapped view. The clickable views are also kept in this binder's own fields so that unbind can
 * detach their listeners. Unbind nulls the popup's fields, drops the listeners and may run only
 * once.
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

public class GeneralDetailActivity$SkuPopupWindow_ViewBinding implements Unbinder {
  private GeneralDetailActivity.SkuPopupWindow target;

  /**
   * Keeps the reduce view so unbind can remove its listener; the next three fields do the same for
   * add, purchase order and image.
   */
  private View view7f0901e2;

  private View view7f0901e1;

  private View view7f090437;

  private View view7f0901dd;

  /**
   * target is final because each anonymous listener below captures it and calls it after the
   * constructor has returned.
   */
  public GeneralDetailActivity$SkuPopupWindow_ViewBinding(final GeneralDetailActivity.SkuPopupWindow target,
      View source) {
    this.target = target;

    // This one is fetched as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
    target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'", TextView.class);
    target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
    // Each clickable view reuses this local: it is looked up, cast into the popup's field, saved
    // for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
    target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
    view7f0901e2 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous accepted one has
    // been handed off, which guards against double taps. onViewClicked must tell the four views
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sum_add, "field 'ivSumAdd' and method 'onViewClicked'");
    target.ivSumAdd = Utils.castView(view, R.id.iv_sum_add, "field 'ivSumAdd'", ImageView.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder' and method 'onViewClicked'");
    target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'", TextView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_img, "field 'ivSkuImg' and method 'onViewClicked'");
    target.ivSkuImg = Utils.castView(view, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralDetailActivity.SkuPopupWindow target = this.target;
    // Reading and then nulling this.target first makes a second unbind throw here.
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

    // Listeners come off the saved views, not the popup's fields, which were nulled above;
    // removing them also stops the views holding the popup through the anonymous listeners.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
  }
}
