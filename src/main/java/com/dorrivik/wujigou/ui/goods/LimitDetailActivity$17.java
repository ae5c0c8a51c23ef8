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
 * Glide listener for the first goods image; it picks a one-image or two-image share card by image
 * count.
 */
class LimitDetailActivity$17 implements RequestListener<File> {

    final LimitDetailActivity activity;

    final double finalCurPrice;

    LimitDetailActivity$17(LimitDetailActivity activity, double finalCurPrice) {
        this.activity = activity;
        this.finalCurPrice = finalCurPrice;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        try {
            // A decode or scale failure is caught below and only logged, so nothing is shared.
            FileInputStream in = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            Bitmap imageBitmap300 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            // The full-size decode is freed unless the scale returned it; only the 200x200 copy is
            // kept for merging.
            if (imageBitmap300 != bitmap) bitmap.recycle();
            // With one image the card is merged at once; otherwise the second image is fetched
            // first and merged later.
            if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                    // The price text joins the price and unit, e.g. 9.9 and "斤" give "9.9/斤".
                    Bitmap mBitmap = ImageUtils.mergeBitmap(imageBitmap300, 2, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "限时抢购");
                    Store.getHandler().post(new LimitDetailActivity$17$1(this, mBitmap));
                }
            } else {
                // The scaled first image is handed on, not recycled, because the two-image merge
                // still needs it.
                Store.getHandler().post(new LimitDetailActivity$17$2(this, imageBitmap300));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
