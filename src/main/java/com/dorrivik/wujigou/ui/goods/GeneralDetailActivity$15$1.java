package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.dorrivik.wujigou.utils.ShareUtils;

/**
 * Posted to the Store handler so the share call runs there rather than on the Glide callback
 * thread; used when the goods have fewer than two images.
 */
class GeneralDetailActivity$15$1 implements Runnable {
    final GeneralDetailActivity$15 listener;
    final Bitmap finalMergeBitmap;

    GeneralDetailActivity$15$1(GeneralDetailActivity$15 listener, Bitmap finalMergeBitmap) {
        this.listener = listener;
        this.finalMergeBitmap = finalMergeBitmap;
    }

    @Override
    public void run() {
        // Reads the detail bean again at run time, so it must still be loaded when this runs.
        ShareUtils.WXshare(listener.activity, listener.activity.mGoodsDetailBean.getData().getShopName(),
                listener.activity.mGoodsDetailBean.getData().getGoodsId(), 6, finalMergeBitmap);
    }
}
