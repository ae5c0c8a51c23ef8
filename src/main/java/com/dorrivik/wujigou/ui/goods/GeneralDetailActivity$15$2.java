package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Posted to the Store handler, then starts the download of the second goods image.
 */
class GeneralDetailActivity$15$2 implements Runnable {
    final GeneralDetailActivity$15 listener;
    final Bitmap finalBitmap;

    GeneralDetailActivity$15$2(GeneralDetailActivity$15 listener, Bitmap finalBitmap) {
        this.listener = listener;
        this.finalBitmap = finalBitmap;
    }

    @Override
    public void run() {
        // Download the second goods image so it can be merged with the first one
        Glide.with(listener.activity).downloadOnly()
                .load(listener.activity.mGoodsDetailBean.getData().getGoodsImg().get(1))
                .listener(new GeneralDetailActivity$15$2$1(this)).preload();
    }
}
