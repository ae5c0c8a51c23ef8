/*
 * Plain stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector v2; picking
 * photos is a device service): the picker's settings, kept; forResult asks the system for images
 * (ACTION_GET_CONTENT, image/*, several when more than one may be picked) with the request code,
 * and the answer comes back to the Activity's onActivityResult, where
 * PictureSelector.obtainMultipleResult reads it. Called members only.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Keeps the picker settings and, in forResult, opens the system image chooser instead of the
 * library's own picker screen. Apart from the selection mode and the maximum, the settings change
 * nothing here, so no crop, compression, camera or preview happens, and the minimum is not
 * enforced.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private ImageEngine mImageEngine;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mSelectionMode = 2;
    private final Map<String, Object> mOptions = new HashMap<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        mImageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE: one picture at most. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return option("imageSpanCount", imageSpanCount);
    }

    public PictureSelectionModel cameraFileName(String cameraFileName) {
        return option("cameraFileName", cameraFileName);
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        return option("isSingleDirectReturn", isSingleDirectReturn);
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return option("previewImage", previewImage);
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return option("previewVideo", previewVideo);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return option("enablePreviewAudio", enablePreviewAudio);
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return option("isCamera", isCamera);
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return option("isZoomAnim", isZoomAnim);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return option("enableCrop", enableCrop);
    }

    public PictureSelectionModel compress(boolean compress) {
        return option("compress", compress);
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        return option("compressQuality", compressQuality);
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return option("synOrAsy", synOrAsy);
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        return option("cropWH", cropWidth + "x" + cropHeight);
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return option("aspectRatio", aspectRatioX + ":" + aspectRatioY);
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return option("isGif", isGif);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return option("freeStyleCropEnabled", freeStyleCropEnabled);
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return option("circleDimmedLayer", circleDimmedLayer);
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return option("showCropFrame", showCropFrame);
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return option("showCropGrid", showCropGrid);
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return option("openClickSound", openClickSound);
    }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) {
        return option("cutOutQuality", cutOutQuality);
    }

    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        return option("minimumCompressSize", minimumCompressSize);
    }

    /** Asks for the pictures; the answer reaches onActivityResult with this request code. */
    public void forResult(int requestCode) {
        // SINGLE gives 1, while multiple mode with maxSelectNum(0) gives 1 and with 9 gives 9. The
        // system chooser takes no count, so obtainMultipleResult trims the answer to this number
        // later.
        int max = mSelectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, mMaxSelectNum);
        PictureSelector.sLastMaxSelectNum = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    private PictureSelectionModel option(String name, Object value) {
        mOptions.put(name, value);
        return this;
    }
}
