package com.dorrivik.wujigou.utils;

import android.app.Activity;

import com.dorrivik.wujigou.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker for a single image; the pick comes back to the Activity's
 * onActivityResult under requestCode, read with PictureSelector.obtainMultipleResult.
 */
public final class PictureSelectorUtils {

    private PictureSelectorUtils() {
    }

    /**
     * One image from the gallery or the camera, compressed. With crop the image is cut to a square
     * in a round frame (an avatar); without it the image is used as picked.
     */
    public static void getImg(Activity activity, boolean crop, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .previewImage(true)
                .enableCrop(crop)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(crop)
                .showCropFrame(!crop)
                .freeStyleCropEnabled(false)
                .compress(true)
                .compressQuality(80)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }
}
