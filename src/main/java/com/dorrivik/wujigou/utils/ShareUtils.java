/*
 * Shares mall mini-program cards to the WEIXIN platform through the Umeng ShareAction API. Three
 * of the four methods first shrink the thumbnail with ImageUtils.createBitmapThumbnail until the
 * file from ImageUtils.getFile is 25600 bytes or less. Every method then builds a UMMin with the
 * thumbnail bytes, a title, a page path and a fixed user name, and starts the share. The context
 * must be an Activity, because each method casts it before creating the ShareAction.
 */
package com.dorrivik.wujigou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareUtils {

    private static final String TAG = "ShareUtils";

    //微信
    public static void WXshare(Context context, String title, String goodsid, int type, Bitmap mBitmap){
        // type is logged at error level as a trace only; logging does not change the share.
        Log.e(TAG, "WXshare: "+type );
        Bitmap mSrcBitmap = mBitmap;
        // The byte length of the file that ImageUtils.getFile produces is used as the bitmap's
        // size in the threshold checks below.
        long mSrcBitmapLenth = ImageUtils.getFile(mSrcBitmap).length();
        // 25600 is 25 × 1024. A bitmap whose file is exactly 25600 bytes enters this branch but
        // skips the loop, since the loop runs only while the length is strictly greater.
        if (mSrcBitmapLenth >= 25600) {     //达到25KB开启压缩
            Bitmap mDesBitmap = null;
            // Each pass thumbnails the previous result rather than the original, so the image
            // keeps shrinking until its file length is 25600 bytes or less.
            while (mSrcBitmapLenth > 25600) {
                mDesBitmap = ImageUtils.createBitmapThumbnail(mSrcBitmap, false);
                mSrcBitmapLenth = ImageUtils.getFile(mDesBitmap).length();
                mSrcBitmap = mDesBitmap;
            }
            mBitmap = mSrcBitmap;
        }
        UMMin umMin = new UMMin("https://shop.example/");
        UMImage image = new UMImage(context, ImageUtils.bmepToByteArray(mBitmap));
        umMin.setThumb(image);
        umMin.setTitle(title);
        // goodsid and type are joined into the path as given. For example, goodsid 123 and type 2
        // give pages/index/index?goodsid=123&type=2.
        umMin.setPath("pages/index/index?goodsid="+goodsid+"&type="+type);
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME");
        new ShareAction((Activity) context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin)
                    .share();
    }

    //微信分享
    public static void WXshareTour(Context context, String title, String goodsid, String head, int type, Bitmap mBitmap){
        // Same compression loop and card as WXshare, with the same path built from goodsid and
        // type.
        Bitmap mSrcBitmap = mBitmap;
        long mSrcBitmapLenth = ImageUtils.getFile(mSrcBitmap).length();
        if (mSrcBitmapLenth >= 25600) {     //达到25KB开启压缩
            Bitmap mDesBitmap = null;
            while (mSrcBitmapLenth > 25600) {
                mDesBitmap = ImageUtils.createBitmapThumbnail(mSrcBitmap, false);
                mSrcBitmapLenth = ImageUtils.getFile(mDesBitmap).length();
                mSrcBitmap = mDesBitmap;
            }
            mBitmap = mSrcBitmap;
        }
        UMMin umMin = new UMMin("https://shop.example/");
        UMImage image = new UMImage(context, ImageUtils.bmepToByteArray(mBitmap));
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setPath("pages/index/index?goodsid="+goodsid+"&type="+type);
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    //微信分享店铺小程序
    public static void WXshareStore(Context context, String shopName, String shopid, Bitmap mBitmap){
        Bitmap mSrcBitmap = mBitmap;
        long mSrcBitmapLenth = ImageUtils.getFile(mSrcBitmap).length();
        if (mSrcBitmapLenth >= 25600) {     //达到25KB开启压缩
            Bitmap mDesBitmap = null;
            while (mSrcBitmapLenth > 25600) {
                mDesBitmap = ImageUtils.createBitmapThumbnail(mSrcBitmap, false);
                mSrcBitmapLenth = ImageUtils.getFile(mDesBitmap).length();
                mSrcBitmap = mDesBitmap;
            }
            mBitmap = mSrcBitmap;
        }
        UMMin umMin = new UMMin("https://shop.example/");
        UMImage image = new UMImage(context, ImageUtils.bmepToByteArray(mBitmap));
        umMin.setThumb(image);
        umMin.setTitle(shopName);
        // The shop id goes in the goodsid parameter with type fixed at 9. The path therefore has
        // the same shape as a goods share and differs only in the type value.
        umMin.setPath("pages/index/index?goodsid="+shopid+"&type="+9);
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

    //微信分享小程序
    public static void WXshareApplet(Context context, Bitmap mBitmap){
        // Unlike the other three methods, mBitmap is converted to bytes as is, without the
        // 25600-byte compression loop. The title and path are fixed.
        UMMin umMin = new UMMin("https://shop.example/");
        UMImage image = new UMImage(context, ImageUtils.bmepToByteArray(mBitmap));
        umMin.setThumb(image);
        umMin.setTitle("示例商城小程序");
        umMin.setPath("pages/index/index");
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME");
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
    }

}
