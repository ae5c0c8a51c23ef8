/*
 * Binds shopping-cart goods to item_store_shopping_sku rows. Each row is marked by distribut,
 * shows name, SKU, price and quantity, and exposes the reduce and add buttons as child clicks.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.GetShopCartListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

public class StoreShoppingSkuAdapter extends BaseQuickAdapter<GetShopCartListBean.ShopCartListBean.GoodsListBean, BaseViewHolder> {
    public StoreShoppingSkuAdapter(List<GetShopCartListBean.ShopCartListBean.GoodsListBean> list) {
        super(R.layout.item_store_shopping_sku, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetShopCartListBean.ShopCartListBean.GoodsListBean item) {
        // distribut 0 hides the tv_tag_their_own tag and uses a white background. Any other value
        // shows the tag on the wall color.
        if (item.getDistribut() == 0) {
            helper.getView(R.id.tv_tag_their_own).setVisibility(View.GONE);
            helper.getView(R.id.rl_bg).setBackgroundColor(GlobalUtils.getColor(R.color.white));
        } else {
            helper.getView(R.id.tv_tag_their_own).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_bg).setBackgroundColor(GlobalUtils.getColor(R.color.wall));
        }

        // The quantity is turned into a String so it shows as a number, because an int would be
        // read as a string resource id.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_sku_name, item.getSkuDesc())
                .setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())))
                .setText(R.id.tv_num, String.valueOf(item.getGoodsBuyNum()));

        // Registers both buttons with BaseQuickAdapter so their taps reach the adapter's
        // item-child click listener together with the row position.
        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_add);
    }
}
