/*
 * Binds each shop row on the full-reduction screen: the activity description, shop name, rounded
 * logo, and up to two preview goods taken from the first two entries of the shop's goods list.
 * Child clicks on the activity area and on each filled goods slot are registered through
 * BaseQuickAdapter, so the host's child-click handler can tell them apart by view id. Each goods
 * slot has its own sold-out overlay and background.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.FullShopListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

/**
 * 全场满减界面 店铺列表Adapter
 * 根据情况，有的店铺自带一个或者两个商品
 */
public class FullReduceListAdapter extends BaseQuickAdapter<FullShopListBean.DataBeanX.ShopListBean, BaseViewHolder> {

    public FullReduceListAdapter(List<FullShopListBean.DataBeanX.ShopListBean> data) {
        super(R.layout.item_full_reduce_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FullShopListBean.DataBeanX.ShopListBean item) {
        // Registered on every row, whether or not the shop has goods. This lets a tap on the
        // activity area be reported apart from taps on the goods slots.
        baseViewHolder.addOnClickListener(R.id.rl_factory_active);
        //设置活动
        baseViewHolder.setText(R.id.tv_full_reduce_content, item.getActdesc());
        baseViewHolder.setText(R.id.tv_factory_name, item.getShopname());
        //设置头像
        ImageView ivLogo= baseViewHolder.getView(R.id.iv_shop_img);
        Glide.with(mContext).load(item.getShoplogo1()).apply(OptionsUtils.transform(mContext,5)).into(ivLogo);

        ImageView ivGoodsImg = baseViewHolder.getView(R.id.iv_goods_img);
        ImageView ivGoods2Img = baseViewHolder.getView(R.id.iv_goods2_img);
        ImageView ivBackground = baseViewHolder.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = baseViewHolder.getView(R.id.rl_product_failure);
        // When ListUtil reports the goods list empty, this block is skipped entirely, and neither
        // goods slot's views nor click listeners are touched in this bind.
        if (!ListUtil.isEmpty(item.getGoodsList())) {
            // The first slot is registered for clicks only when there is a goods entry to show in
            // it.
            baseViewHolder.addOnClickListener(R.id.ll_goods1);
            FullShopListBean.DataBeanX.ShopListBean.GoodsListBean goodsListData = item.getGoodsList().get(0);
            Glide.with(mContext).load(goodsListData.getGoodsimg()).into(ivGoodsImg);
            baseViewHolder.setText(R.id.tv_goods_name, goodsListData.getGoodsname());
            // The minprice string is converted by NumberUtils.stringToDoublePrice and then
            // formatted for display by GlobalUtils.getPrice.
            baseViewHolder.setText(R.id.tv_goods_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(goodsListData.getMinprice())));
            //设置是否下架
            if (goodsListData.getSoldout() == 1) {
                rlProductFailure.setVisibility(View.VISIBLE);
                ivBackground.setAlpha(0.5f);
            } else {
                rlProductFailure.setVisibility(View.GONE);
                ivBackground.setAlpha(0f);
            }
            // The second slot is filled only when the list has at least two entries. Entries past
            // index 1 are never shown; for example, a list of 3 shows entries 0 and 1.
            if (item.getGoodsList().size() >= 2) {
                baseViewHolder.getView(R.id.ll_goods2).setVisibility(View.VISIBLE);
                baseViewHolder.addOnClickListener(R.id.ll_goods2);
                FullShopListBean.DataBeanX.ShopListBean.GoodsListBean goodsListData2 = item.getGoodsList().get(1);
                Glide.with(mContext).load(goodsListData2.getGoodsimg()).into(ivGoods2Img);
                baseViewHolder.setText(R.id.tv_goods2_name, goodsListData2.getGoodsname());
                baseViewHolder.setText(R.id.tv_goods2_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(goodsListData2.getMinprice())));

                //设置是否下架
                if (goodsListData2.getSoldout() == 1) {
                    baseViewHolder.getView(R.id.rl_product2_failure).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_background2).setAlpha(0.5f);
                } else {
                    baseViewHolder.getView(R.id.rl_product2_failure).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.iv_background2).setAlpha(0f);
                }
            } else {
                // INVISIBLE keeps the slot's space so the first item's position is unchanged; a
                // row bound with two goods shows the slot again.
                baseViewHolder.getView(R.id.ll_goods2).setVisibility(View.INVISIBLE);//隐藏第二个商品
            }
        }
    }
}
