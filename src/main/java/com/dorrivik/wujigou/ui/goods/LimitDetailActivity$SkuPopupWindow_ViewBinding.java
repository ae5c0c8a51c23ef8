/*
 * Wires the SKU popup's views: the constructor finds each required child of the source view,
 * stores it in the target's fields, and sends clicks on the reduce, add, purchase-order and image
 * views to the target's one onViewClicked method, which gets the clicked view to tell them apart.
 * The four clicked views are also kept here, so unbind can null the target's fields and then
 * detach those listeners; unbind works only once per instance.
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

public class LimitDetailActivity$SkuPopupWindow_ViewBinding implements Unbinder {

    private LimitDetailActivity.SkuPopupWindow target;

    /**
     * Each of these four fields keeps one clickable view so unbind can remove its listener; all
     * four are set by the constructor and stay non-null until unbind.
     */
    private View view7f0901e2;

    private View view7f0901e1;

    private View view7f090437;

    private View view7f0901dd;

    public LimitDetailActivity$SkuPopupWindow_ViewBinding(final LimitDetailActivity.SkuPopupWindow target,
                                                          View source) {
        this.target = target;
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSkuGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_name, "field 'tvSkuGoodsName'",
                TextView.class);
        target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
        target.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
        target.tvSkuOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_orig_price, "field 'tvSkuOrigPrice'",
                TextView.class);
        target.recyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'recyclerSku'",
                RecyclerView.class);
        // findRequiredView throws if the id is absent from source, with a message naming the field
        // and the method, and castView checks the type, so a layout that drops or retypes this
        // view fails while binding rather than on first use.
        View view = Utils.findRequiredView(source, R.id.iv_sum_reduce, "field 'ivSumReduce' and method 'onViewClicked'");
        target.ivSumReduce = Utils.castView(view, R.id.iv_sum_reduce, "field 'ivSumReduce'", ImageView.class);
        view7f0901e2 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a fast double tap on reduce calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editSelectNum = Utils.findRequiredViewAsType(source, R.id.edit_select_num, "field 'editSelectNum'",
                EditText.class);
        // Reusing the local view is harmless because the previous view was already saved in its
        // own field above.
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
        view = Utils.findRequiredView(source, R.id.tv_to_purchase_order,
                "field 'tvToPurchaseOrder' and method 'onViewClicked'");
        target.tvToPurchaseOrder = Utils.castView(view, R.id.tv_to_purchase_order, "field 'tvToPurchaseOrder'",
                TextView.class);
        view7f090437 = view;
        // Like the other three listeners, this forwards to the shared onViewClicked, so that
        // method must branch on v to act.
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
        LimitDetailActivity.SkuPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes any later unbind fail at the null check above.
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

        // Detaching here means a later click on a view that outlives this binding cannot call
        // onViewClicked on the released target.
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
