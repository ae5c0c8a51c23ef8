/*
 * Binds a favourited shop row from the same bean type used for favourited goods, reading its shop
 * fields: name, logo, an address with a location icon, and a warning icon for a paused shop.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MyCollectListBean;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class CollectStoreAdapter extends BaseQuickAdapter<MyCollectListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public CollectStoreAdapter(List<MyCollectListBean.DataBeanX.GoodsListBean> list) {
        super(R.layout.item_collect_store, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectListBean.DataBeanX.GoodsListBean item) {
        helper.setText(R.id.tv_store_name, item.getShopName());
        Glide.with(mContext).load(item.getShopLogo()).apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_store_img));
        TextView tvStoreAddress = helper.getView(R.id.tv_store_address);
        // The first character is only a placeholder for the icon span below, and the space keeps
        // the icon apart from the address.
        SpannableString ss = new SpannableString("替 " + item.getShopAddr());
        //给第一个字符的位置添加地址图标
        ss.setSpan(new ImageSpan(mContext, R.drawable.ic_location_collect), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStoreAddress.setText(ss);
        //商家状态"0" 正常 1 暂停
        if (!TextUtils.isEmpty(item.getShopState()) && item.getShopState().equals("1")) {
            helper.getView(R.id.iv_shop_stop_warning).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_shop_stop_warning).setVisibility(View.GONE);
        }
    }
}
