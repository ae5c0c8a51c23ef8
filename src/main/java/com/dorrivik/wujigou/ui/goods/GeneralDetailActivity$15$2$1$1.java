package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.dorrivik.wujigou.utils.ShareUtils;

/**
 * Share step for the two-image path, posted after the second image has been merged with the first.
 */
class GeneralDetailActivity$15$2$1$1 implements Runnable {
    final GeneralDetailActivity$15$2$1 secondListener;
    final Bitmap finalMergeBitmap;

    GeneralDetailActivity$15$2$1$1(GeneralDetailActivity$15$2$1 secondListener, Bitmap finalMergeBitmap) {
        this.secondListener = secondListener;
        this.finalMergeBitmap = finalMergeBitmap;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener chain that started the first download.
        GeneralDetailActivity activity = secondListener.loadTask.listener.activity;
        ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(),
                activity.mGoodsDetailBean.getData().getGoodsId(), 6, finalMergeBitmap);
    }
}
