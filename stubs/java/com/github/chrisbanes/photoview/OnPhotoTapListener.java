/*
 * Replacement for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView library): told
 * where on the photo a tap landed, as fractions (0..1) of the photo's width and height. Called
 * members only.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
