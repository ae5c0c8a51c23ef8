/*
 * Replacement for com.youth.banner.loader.ImageLoader (banner 1.4.x API): the app's loader puts
 * one banner image (the object given in Banner.setImages) into a page's ImageView. Called members
 * only.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
