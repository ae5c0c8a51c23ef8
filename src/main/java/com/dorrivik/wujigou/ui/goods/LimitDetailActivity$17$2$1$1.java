package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;

import com.dorrivik.wujigou.utils.ShareUtils;

class LimitDetailActivity$17$2$1$1 implements Runnable {

    final LimitDetailActivity$17$2$1 requestListener;

    final Bitmap sendBitmap;

    LimitDetailActivity$17$2$1$1(LimitDetailActivity$17$2$1 requestListener, Bitmap sendBitmap) {
        this.requestListener = requestListener;
        this.sendBitmap = sendBitmap;
    }

    @Override
    public void run() {
        // Same share call as the single-image path, but the bitmap here combines both goods
        // images.
        ShareUtils.WXshare(requestListener.preloadTask.listener.activity, requestListener.preloadTask.listener.activity.mGoodsDetailBean.getData().getShopName(), requestListener.preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsId(), 2, sendBitmap);
    }
}
