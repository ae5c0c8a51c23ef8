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
 * Download callback for the first goods image; finalCurPrice is fixed when the listener is built.
 */
class GeneralDetailActivity$15 implements RequestListener<File> {
    final GeneralDetailActivity activity;
    final double finalCurPrice;

    GeneralDetailActivity$15(GeneralDetailActivity activity, double finalCurPrice) {
        this.activity = activity;
        this.finalCurPrice = finalCurPrice;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        try {
            // A null decode result makes the scale call throw into the catch.
            FileInputStream in = new FileInputStream(resource);
            Bitmap sendBitmapThumb;
            try {
                sendBitmapThumb = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // Both paths share this 200x200 copy; it is the one handed to the second-image step.
            final Bitmap sendBitmap = Bitmap.createScaledBitmap(sendBitmapThumb, 200, 200, true);
            // Recycled right away unless the scale returned it, so only sendBitmap may be used after this.
            if (sendBitmap != sendBitmapThumb) {
                sendBitmapThumb.recycle();
            }

            // With a single image share it directly, otherwise fetch the second image first
            if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                // With no SKUs the single-image path shares nothing.
                if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                    final Bitmap finalMergeBitmap = ImageUtils.mergeBitmap(sendBitmap, 6,
                            activity.mGoodsDetailBean.getData().getGoodsName(),
                            finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "");
                    Store.getHandler().post(new GeneralDetailActivity$15$1(this, finalMergeBitmap));
                }
            } else {
                // Hands the scaled first image on so it can be merged once the second image
                // arrives.
                Store.getHandler().post(new GeneralDetailActivity$15$2(this, sendBitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves Glide's default handling of the resource in place.
        return false;
    }
}
