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
 * Glide listener for the second goods image; it builds the share card from the first scaled image
 * plus this one.
 */
class LimitDetailActivity$17$2$1 implements RequestListener<File> {

    final LimitDetailActivity$17$2 preloadTask;

    LimitDetailActivity$17$2$1(LimitDetailActivity$17$2 preloadTask) {
        this.preloadTask = preloadTask;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling; no share happens when
        // the second image fails.
        return false;
    }

    @Override
    public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Scaled to 200x200 like the first image, so both halves of the merged card are the
            // same size.
            Bitmap imageBitmap300 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            if (imageBitmap300 != bitmap) bitmap.recycle();
            // With an empty SKU list no card is built and nothing is shared, matching the
            // single-image path.
            if (!ListUtil.isEmpty(preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsSku())) {
                Bitmap mBitmap = ImageUtils.mergeBitmap(preloadTask.firstBitmap, imageBitmap300, 2, preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsName(), preloadTask.listener.finalCurPrice + "/" + preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsUnit(), "限时抢购");
                // Posting to the Store handler moves the share call off the Glide callback.
                Store.getHandler().post(new LimitDetailActivity$17$2$1$1(this, mBitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False keeps Glide's normal result handling; the file is only read here, not consumed.
        return false;
    }
}
