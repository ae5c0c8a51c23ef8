package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Starts the download of the second goods image, carrying the already scaled first image for the
 * merge.
 */
class LimitDetailActivity$17$2 implements Runnable {

    final LimitDetailActivity$17 listener;

    final Bitmap firstBitmap;

    LimitDetailActivity$17$2(LimitDetailActivity$17 listener, Bitmap firstBitmap) {
        this.listener = listener;
        this.firstBitmap = firstBitmap;
    }

    @Override
    public void run() {
        Glide.with(listener.activity)
                .downloadOnly()
                .load(listener.activity.mGoodsDetailBean.getData().getGoodsImg().get(1))
                .listener(new LimitDetailActivity$17$2$1(this))
                .preload();

    }
}
