/*
 * Each holder makes one ImageView and loads the ad image of the bound item into it through Glide.
 * When there is no item, null is loaded instead.
 */
package com.dorrivik.wujigou.view.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.wujigou.bean.bean.MainInfoBean1;

/**
 * A home banner page: the ad's image, cropped to fill the page.
 */
public class FlodBannerViewHolder implements LZHSViewHolder<MainInfoBean1.DataBean.AdBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, MainInfoBean1.DataBean.AdBean data) {
        // imageView is set only in createView, so onBind must come after it on the same holder.
        Glide.with(context).load(data == null ? null : data.getAdImg()).into(imageView);
    }
}
