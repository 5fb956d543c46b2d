/*
 * Adapts Glide to the banner library's image loader: each banner item gets a new RoundImageView,
 * and the path, of any type Glide accepts, is loaded into it.
 */
package com.telribex.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telribex.android.view.RoundImageView;

/**
 * Glide加载图片
 *
 */

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new RoundImageView(context);
    }
}
