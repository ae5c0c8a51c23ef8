/*
 * Connects SkuPopupWindow's annotated fields to the views of the popup layout and routes clicks on
 * the minus, plus, purchase and SKU image views to its onViewClicked. The constructor finds each
 * view by id in source, casts it to the field's type, and keeps the four clickable views so unbind
 * can detach their listeners. unbind may run only once: it clears the target's fields and
 * listeners, and a second call throws.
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

public class PinShallDetailActivity$SkuPopupWindow_ViewBinding implements Unbinder {
    private PinShallDetailActivity.SkuPopupWindow target;
    /**
     * The clickable views are held here only so that unbind can remove their listeners.
     */
    private View view2131296738;
    private View view2131296737;
    private View view2131297335;
    private View view2131296733;

    /**
     * findRequiredView fails when the layout lacks the id, so the popup layout must contain every
     * bound view.
     */
    public PinShallDetailActivity$SkuPopupWindow_ViewBinding(final PinShallDetailActivity.SkuPopupWindow target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'", TextView.class);
        target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
        target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
        target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'", TextView.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
        target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
        view2131296738 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on
        // minus is handled as one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_sum_add, "field 'ivSumAdd' and method 'onViewClicked'");
        target.ivSumAdd = Utils.castView(view, R.id.iv_sum_add, "field 'ivSumAdd'", ImageView.class);
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder' and method 'onViewClicked'");
        target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'", TextView.class);
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sku_img, "field 'ivSkuImg' and method 'onViewClicked'");
        target.ivSkuImg = Utils.castView(view, R.id.iv_sku_img, "field 'ivSkuImg'", ImageView.class);
        view2131296733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PinShallDetailActivity.SkuPopupWindow target = this.target;
        // Clearing target first makes a second unbind fail immediately instead of clearing twice.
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

        // Listeners are removed as well, so these views no longer call into the released popup.
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131296733.setOnClickListener(null);
        view2131296733 = null;
    }
}
