/*
 * Binds goods rows on the full-reduction goods list: a cover image, the name, a price taken from
 * minprice, and a sold-out overlay. Every view is set from the bound item alone.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.FullGoodsListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 全场满减界面 商品列表
 */
public class FullReduceMoreListAdapter extends BaseQuickAdapter<FullGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public FullReduceMoreListAdapter(List <FullGoodsListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_full_reduce_more_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FullGoodsListBean.DataBeanX.GoodsListBean item) {
        //加载商品封面
        ImageView imageView = baseViewHolder.getView(R.id.iv_goods_img);
        Glide.with(mContext).load(item.getGoodsImg()).into(imageView);
        baseViewHolder.setText(R.id.tv_goods_name,item.getGoodsName());
        // The minprice string goes through NumberUtils.stringToDoublePrice and then
        // GlobalUtils.getPrice to produce the displayed price.
        baseViewHolder.setText(R.id.tv_goods_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinprice())));


        //设置是否下架
        ImageView ivBackground = baseViewHolder.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = baseViewHolder.getView(R.id.rl_product_failure);
        // Only soldout 1 shows the overlay and half-dims the background. Any other value hides the
        // overlay and sets the background fully transparent, which resets a recycled row.
        if (item.getSoldout() == 1) {
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);
        }

    }


}
