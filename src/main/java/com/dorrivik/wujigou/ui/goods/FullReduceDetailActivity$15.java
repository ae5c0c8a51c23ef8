package com.dorrivik.wujigou.ui.goods;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.ShareUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * Glide listener that builds and shares a product image once the first goods image is on disk; the
 * price shown is fixed when the listener is created.
 */
class FullReduceDetailActivity$15 implements RequestListener<File> {
    final FullReduceDetailActivity activity;

    final double finalCurPrice;

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
        // Returning false lets Glide run its own failure handling; no share happens.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
        try {
            Bitmap bitmap;
            try (FileInputStream fis = new FileInputStream(resource)) {
                bitmap = BitmapFactory.decodeStream(fis);
            }
            // Both images are scaled to 200x200 so the merged share image has tiles of equal size;
            // the full-size bitmap is recycled, unless the scale returned it, to free memory.
            Bitmap shareBitmap1 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            if (shareBitmap1 != bitmap) bitmap.recycle();
            // With a single image, share it alone; otherwise load the second image and merge both
            if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                // With no SKUs nothing is shared.
                if (ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                    return false;
                }
                // The price line reads as price, slash, unit, for example 9.9 and "kg" give
                // "9.9/kg".
                Bitmap bitmap1 = ImageUtils.mergeBitmap(shareBitmap1, 3, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), activity.mGoodsDetailBean.getData().getActDesc());
                // The share call is posted to the store's handler rather than made inside the
                // Glide callback.
                Store.getHandler().post(new Runnable() {
                    public void run() {
                        ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(), activity.mGoodsDetailBean.getData().getGoodsId(), 3, bitmap1);
                    }
                });
                return false;
            }
            // The second image is loaded from a posted runnable, and its callback reuses the first
            // scaled bitmap, so that bitmap must stay unrecycled until the merge.
            Store.getHandler().post(new Runnable() {
                public void run() {
                    Glide.with(activity).downloadOnly().load(activity.mGoodsDetailBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                        public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                            return false;
                        }

                        public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                            try {
                                Bitmap bitmap;
                                try (FileInputStream fis = new FileInputStream(resource)) {
                                    bitmap = BitmapFactory.decodeStream(fis);
                                }
                                Bitmap shareBitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                if (shareBitmap2 != bitmap) bitmap.recycle();
                                // The SKU check is repeated because the data is read again after
                                // the second load finishes.
                                if (ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                                    return false;
                                }
                                Bitmap bitmap1 = ImageUtils.mergeBitmap(shareBitmap1, shareBitmap2, 3, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), activity.mGoodsDetailBean.getData().getActDesc());
                                Store.getHandler().post(new Runnable() {
                                    public void run() {
                                        ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(), activity.mGoodsDetailBean.getData().getGoodsId(), 3, bitmap1);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).preload();
                }
            });
        } catch (Exception e) {
            // Any failure while reading or decoding only logs and skips the share; false is still
            // returned to Glide.
            e.printStackTrace();
        }
        return false;
    }

    FullReduceDetailActivity$15(FullReduceDetailActivity activity, double finalCurPrice) {
        this.activity = activity;
        this.finalCurPrice = finalCurPrice;
    }
}
