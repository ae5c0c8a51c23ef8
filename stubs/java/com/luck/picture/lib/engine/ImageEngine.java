/*
 * Plain stand-in for com.luck.picture.lib.engine.ImageEngine (PictureSelector v2): how the picker
 * would load a picture into a view; the app's GlideEngine implements it. The stand-in shows no
 * picker, so it never calls it.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
