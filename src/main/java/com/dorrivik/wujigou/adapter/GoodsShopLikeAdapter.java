/*
 * Binds one cell of a shop's nested recommended-goods grid. It shows the current price, an
 * original price drawn struck through when one is present, two rounded images loaded from img and
 * img2, and the goods name.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.view.GlideRoundTransform;

import java.util.List;

public class GoodsShopLikeAdapter extends BaseQuickAdapter<RecommendGoodsBean1, BaseViewHolder> {
    /**
     * One options object is shared by both image loads in every cell. It applies a
     * GlideRoundTransform with radius argument 3.
     */
    RequestOptions options = new RequestOptions()
            .fitCenter()
            .centerCrop()
            .transform(new GlideRoundTransform(mContext, 3));
    public GoodsShopLikeAdapter(List<RecommendGoodsBean1> data) {
        super(R.layout.item_good_shop_like, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendGoodsBean1 item) {
        // The minPrice string is converted by NumberUtils.stringToDoublePrice and set directly,
        // without passing through GlobalUtils.getPrice.
        baseViewHolder.setText(R.id.tv_cur_price, NumberUtils.stringToDoublePrice(item.getMinPrice()));
        TextView tvOrgPrice = baseViewHolder.getView(R.id.tv_orgPrice);
        // With no original price the view is cleared, so a recycled cell does not show an old price.
        if (!TextUtils.isEmpty(item.getOriginPrice())) {
            tvOrgPrice.setText(NumberUtils.stringToDoublePrice(item.getOriginPrice()));
            // Add the strike-through flag while keeping the other paint flags.
            tvOrgPrice.setPaintFlags(tvOrgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOrgPrice.setText("");
        }

        ImageView ivGoodsImg = baseViewHolder.getView(R.id.iv_goods_img);
        Glide.with(mContext).load(item.getImg()).apply(options).into(ivGoodsImg);
        // The second image view is loaded from img2 with the same rounded options as the first.
        ImageView ivGoodsImg1 = baseViewHolder.getView(R.id.iv_goods_img1);
        Glide.with(mContext).load(item.getImg2()).apply(options).into(ivGoodsImg1);
        ((TextView) baseViewHolder.getView(R.id.tv_goods_name)).setText(item.getGoodsName());
    }
}
