/*
 * Binds limited flash-sale goods to rows showing the image, a sold-out overlay, the current price
 * and a struck-through original price.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 限量抢购的商品
 */
public class SellLimitGoodsAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public SellLimitGoodsAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_sell_limit_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPoolListBean.DataBeanX.GoodsListBean bean) {
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        if (!TextUtils.isEmpty(bean.getGoodsImg())){
            Glide.with(mContext).load(bean.getGoodsImg()).into(ivGoodsImg);
        }
        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);
        // Only 1 marks the item as sold out, and every other value renders it as available.
        if (bean.getSoldout()==1) {//失效商品
            rlProductFailure.setVisibility(View.VISIBLE);
            // The background image at half opacity dims the row behind the overlay.
            ivBackground.setAlpha(0.5f);
        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);//去除背景颜色
        }
        TextView tvOrigPrice = helper.getView(R.id.tv_origPrice);
        helper.setIsRecyclable(false);
        // The current price is shown as the raw NumberUtils result, while the original price below
        // also passes through GlobalUtils.getPrice.
        helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(bean.getMinPrice()));
        // OR-ing the flag keeps the TextView's existing paint flags while adding the
        // strike-through.
        tvOrigPrice.setPaintFlags(tvOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_origPrice, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getOriginprice())));
    }
}
