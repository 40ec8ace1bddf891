/*
 * Adapts Glide to the banner widget's ImageLoader so banner pages load their images through Glide,
 * using the app-wide request options plus a default placeholder.
 */
package com.telteza.lock.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.youth.banner.loader.ImageLoader;

/**
 * banner 组件图片加载器
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide
                .with(context)
                .load(path)
                .apply(App.requestOptions.placeholder(R.mipmap.detail_pic_default))
                .into(imageView);
    }
}
