/*
 * Binds store goods to item_tab_store rows with name, minimum price, sales text and an image
 * loaded with OptionsUtils.transform(mContext, 5), and registers two child views for clicks.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class TabStoreAdapter extends BaseQuickAdapter<StoreGoodsListBean.DataBeanX.GoodsList, BaseViewHolder> {

    public TabStoreAdapter(List<StoreGoodsListBean.DataBeanX.GoodsList> list) {
        super(R.layout.item_tab_store, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListBean.DataBeanX.GoodsList item) {
        // Sales are first written with the sales_volume format. The order matters, because for
        // producttypes 1 the next block overwrites them with the sales_volume_kg format using
        // NumberUtils.getSaleNum.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinprice())))
                .setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales_volume), item.getGoodsSales()))
        ;

        if (item.getProducttypes() == 1) {
            helper.setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales_volume_kg), NumberUtils.getSaleNum(item.getGoodsSales())));
        }

        Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));

        // Taps on iv_store_dis_1 and iv_store_dis_2 go to the adapter's item-child click listener
        // together with the row position.
        helper.addOnClickListener(R.id.iv_store_dis_2);
        helper.addOnClickListener(R.id.iv_store_dis_1);
    }
}
