package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import java.io.File;
import java.io.FileInputStream;

/**
 * Receives the downloaded second image and merges it with the scaled first image held by loadTask.
 */
class GeneralDetailActivity$15$2$1 implements RequestListener<File> {
    final GeneralDetailActivity$15$2 loadTask;

    GeneralDetailActivity$15$2$1(GeneralDetailActivity$15$2 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual; no share happens for this image.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        try {
            GeneralDetailActivity activity = loadTask.listener.activity;
            // The stream opened on the cached file is closed once decoded.
            FileInputStream sendStream = new FileInputStream(resource);
            Bitmap sendBitmapThumb;
            try {
                sendBitmapThumb = BitmapFactory.decodeStream(sendStream);
            } finally {
                sendStream.close();
            }
            // Fixed 200x200 size, so non-square images are stretched.
            final Bitmap sendBitmap = Bitmap.createScaledBitmap(sendBitmapThumb, 200, 200, true);
            // The unscaled bitmap is only needed for scaling and is recycled right after,
            // unless scaling returned that same bitmap.
            if (sendBitmapThumb != sendBitmap) {
                sendBitmapThumb.recycle();
            }
            // No SKUs means nothing is shared at all.
            if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                final Bitmap finalMergeBitmap = ImageUtils.mergeBitmap(loadTask.finalBitmap, sendBitmap, 6,
                        activity.mGoodsDetailBean.getData().getGoodsName(),
                        loadTask.listener.finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "");
                // The price text is finalCurPrice, then "/", then the unit, e.g. 12.5 and "kg"
                // give "12.5/kg".
                Store.getHandler().post(new GeneralDetailActivity$15$2$1$1(this, finalMergeBitmap));
            }
        } catch (Exception e) {
            // Any failure in decode, scale or merge only logs, and no share follows.
            e.printStackTrace();
        }
        return false;
    }
}
