/*
 * Fills each row of a nearby-shop list with the shop's name, address, logo, read-only score stars
 * and a distance label. The distance label depends on the numeric distance range.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.NearCmentShopBean;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class OtherSellShopAdapter extends BaseQuickAdapter<NearCmentShopBean.DataBeanX.ShopListBean.DataBean, BaseViewHolder> {

    public OtherSellShopAdapter(List<NearCmentShopBean.DataBeanX.ShopListBean.DataBean> data) {
        super(R.layout.item_sell_shop_other, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearCmentShopBean.DataBeanX.ShopListBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_shop_addr, item.getDetailAddr());
        // An empty distance clears the text in a reused row. A distance that is not a
        // number makes parseDouble throw.
        if (!TextUtils.isEmpty(item.getShopDistance())) {

            // The raw distance is treated as metres. From 1000 the value goes through
            // stringToDoubleToDistance with "km" appended, from 0 to under 100 it shows "<100m",
            // and anything else shows the raw string plus "m". For example, "2500" takes the km
            // branch, "45" gives "<100m", and "350" gives "350m".
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                helper.setText(R.id.tv_shop_distance, NumberUtils.stringToDoubleToDistance(item.getShopDistance()) + "km");
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item.getShopDistance()) < 100) {
                helper.setText(R.id.tv_shop_distance, "<100m");
            } else {
                helper.setText(R.id.tv_shop_distance, item.getShopDistance() + "m");
            }
        } else {
            helper.setText(R.id.tv_shop_distance, "");
        }
        ImageView iv_shop_img = helper.getView(R.id.iv_shop_img);
        Glide.with(mContext).load(item.getShopLogo())
                .apply(OptionsUtils.transform(mContext, 5))
                .into(iv_shop_img);

        RatingBar ratingBar = helper.getView(R.id.rating);
        // The score string is parsed straight into stars, so an empty or non-numeric score makes
        // parseFloat throw.
        ratingBar.setRating(Float.parseFloat(item.getShopScore()));

        // As an indicator the bar only displays the score and ignores touches.
        ratingBar.setIsIndicator(true);
    }
}
