/*
 * Banner image loader that pads each picture sideways and loads it through Glide with an
 * OptionsUtils transform built with 8. The Glide request is posted to Store.getHandler(), so it
 * runs after displayImage returns, on that handler's thread.
 */
package com.dorrivik.wujigou.common.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 圆角
 */

public class GlideRadiusImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, final Object path, final ImageView imageView) {
        // The padding is in raw pixels, 6 on each side, so it does not scale with screen density.
        // It is applied at once, before the posted load runs.
        imageView.setPadding(6, 0, 6, 0);

        Store.getHandler().post(new Runnable() {
            @Override
            public void run() {
                /**
                 注意：
                 1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
                 2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
                 传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
                 切记不要胡乱强转！
                 */
                //Glide 加载图片简单用法
                Glide.with(context).load(path).apply(OptionsUtils.transform(context, 8)).into(imageView);

            }
        });
    }
}
