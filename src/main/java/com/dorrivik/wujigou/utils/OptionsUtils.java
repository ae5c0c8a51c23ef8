/*
 * Builds Glide RequestOptions presets: a center crop, a circular crop, and one that applies
 * GlideRoundTransform with the given context and radius. Each call creates a new options object.
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.wujigou.view.GlideRoundTransform;

/**
 * 请求配置
 */
public class OptionsUtils {

    public static RequestOptions defaultOptions() {
        RequestOptions options = new RequestOptions().centerCrop();
        return options;
    }

    public static RequestOptions circleCrop() {
        RequestOptions options = new RequestOptions().fitCenter().centerCrop().circleCrop();
        return options;
    }

    public static RequestOptions transform(Context context, int radius) {
        RequestOptions options = new RequestOptions().fitCenter().centerCrop();
        options = options.transform(new GlideRoundTransform(context, radius));
        return options;
    }
}
