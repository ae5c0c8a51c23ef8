/*
 * Binds the view fields of CommentGoodsAdapter.ViewHolder to views found by id in the row, and
 * nulls them again on unbind. Every lookup must succeed when the binding is built, or construction
 * fails.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class CommentGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentGoodsAdapter.ViewHolder target;

    public CommentGoodsAdapter$ViewHolder_ViewBinding(CommentGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_cur_price, "field 'tvGoodsCurPrice'", TextView.class);
        target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'myRatingBar'", RatingBar.class);
        // et_evaluate_number is bound as a TextView, matching the field's declared type.
        target.etEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.et_evaluate_number, "field 'etEvaluateNumber'", TextView.class);
        target.etGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.et_goods_evaluate, "field 'etGoodsEvaluate'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommentGoodsAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvSku = null;
        target.tvGoodsCurPrice = null;
        target.myRatingBar = null;
        target.etEvaluateNumber = null;
        target.etGoodsEvaluate = null;
        target.recyclerView = null;
    }
}
