/*
 * Binds delivery-goods beans to item_buy_cart_shop rows and stores the given Activity in a field.
 * Its convert sets nothing, so each row shows the layout as inflated.
 */
package com.dorrivik.wujigou.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.DeliverygoodslistBean;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<DeliverygoodslistBean, BaseViewHolder> {
    private Activity activity;

    public ShopCartAdapter(Activity activity, List<DeliverygoodslistBean> data) {
        super(R.layout.item_buy_cart_shop, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverygoodslistBean bean) {
    }
}
