/*
 * Binds shop entries to item_tab_classify rows, showing the name, rating, a formatted distance and
 * the logo.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

public class TabClassifyAdapter extends BaseQuickAdapter<ShopListBean1.DataBeanX.ShopListBean.DataBean, BaseViewHolder> {
    public TabClassifyAdapter(List<ShopListBean1.DataBeanX.ShopListBean.DataBean> list) {
        super(R.layout.item_tab_classify, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean1.DataBeanX.ShopListBean.DataBean item) {
        // The rating is shown as 好评率: + shopScore + %, so a score of 98 becomes 好评率:98%.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_shopScore, "好评率:" + item.getShopScore() + "%");

        // Distance is parsed as a number. 1500 goes to the km formatter, 0 up to just under 100
        // shows <100m, and anything else, such as 350 or a negative value, shows the raw text plus
        // m. Empty text clears the view, and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getShopDistance())) {
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                helper.setText(R.id.tv_shopDistance, NumberUtils.stringToDoubleToDistance(item.getShopDistance()) + "km");
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item.getShopDistance()) < 100) {
                helper.setText(R.id.tv_shopDistance, "<100m");
            } else {
                helper.setText(R.id.tv_shopDistance, item.getShopDistance() + "m");
            }
        } else {
            helper.setText(R.id.tv_shopDistance, "");
        }
        Glide.with(mContext).load(item.getShopLogo()).into((ImageView) helper.getView(R.id.iv_shop_img));

    }
}
