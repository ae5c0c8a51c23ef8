package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.dorrivik.wujigou.utils.ShareUtils;

/**
 * Posts the merged share image to WeChat; built when the goods has fewer than two images, so only
 * the first image is drawn.
 */
class LimitDetailActivity$17$1 implements Runnable {

    final LimitDetailActivity$17 listener;

    final Bitmap sendBitmap;

    LimitDetailActivity$17$1(LimitDetailActivity$17 listener, Bitmap sendBitmap) {
        this.listener = listener;
        this.sendBitmap = sendBitmap;
    }

    @Override
    public void run() {
        //分享到微信
        ShareUtils.WXshare(listener.activity, listener.activity.mGoodsDetailBean.getData().getShopName(), listener.activity.mGoodsDetailBean.getData().getGoodsId(), 2, sendBitmap);
    }
}
