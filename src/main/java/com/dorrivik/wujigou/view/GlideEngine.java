/*
 * Gives the picture picker one shared loader that draws an image URL into an ImageView with Glide.
 */
package com.dorrivik.wujigou.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader, backed by Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            // The lock is taken only while instance is still null. The second check stops two
            // threads that both saw null from each building one.
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties this request to the lifecycle of context.
        Glide.with(context).load(url).into(imageView);
    }
}
