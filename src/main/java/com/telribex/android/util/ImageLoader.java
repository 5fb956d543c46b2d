/*
 * Static helpers that load a URL into an image view with Glide, differing in crop: centre crop, or
 * circle crop. On failure the avatar loader falls back to a default head image and the others to a
 * solid blue_7B colour.
 */
package com.telribex.android.util;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.GlideApp;
import com.telribex.android.R;
import com.telribex.android.view.RatioImageView;

/**
 * 图片加载
 *
 */

public class ImageLoader {
    /**
     * 全局设置默认的图片宽高比例
     */
    public static void imageLoader(RatioImageView imageView, String url) {
        imageView.setOriginalSize(1,1);
    }


    /**
     * A failed load shows a ColorDrawable of R.color.blue_7B, resolved through the view's own
     * context.
     */
    public static void imageUrlLoader(ImageView imageView, String url) {
        GlideApp.with(imageView.getContext()).load(url).centerCrop().error(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.blue_7B))).into(imageView);
    }

    public static void roundImage(RoundedImageView imageView, String url) {
        // Same request as imageUrlLoader; only the parameter type is narrowed to RoundedImageView.
        GlideApp.with(imageView.getContext()).load(url).centerCrop().error(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.blue_7B))).into(imageView);
    }

    public static void circleImage(ImageView imageView, String url) {
        GlideApp.with(imageView.getContext()).load(url).circleCrop().error(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.blue_7B))).into(imageView);
    }

    /**
     * 加载头像
     *
     * @param imageView
     * @param url
     */
    public static void circleHead(ImageView imageView, String url) {
        // A failed load shows the default_head mipmap instead of a colour block.
        GlideApp.with(imageView.getContext()).load(url).error(R.mipmap.default_head).circleCrop().into(imageView);
    }
}
