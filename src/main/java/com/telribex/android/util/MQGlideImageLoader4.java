/*
 * Plugs Glide into the MQImageLoader hooks. One method shows an image in a view with a
 * placeholder, an error image and a target size; the other fetches an image and hands it back as a
 * Bitmap. Both first pass the path through the inherited getPath.
 */
package com.telribex.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

/**
 * 图片加载
 */
public class MQGlideImageLoader4 extends MQImageLoader {

    @Override
    public void displayImage(Activity activity, final ImageView imageView, String path, int placeholderImageResId, int errorImageResId, int targetWidth, int targetHeight, final MQDisplayImageListener displayImageListener) {
        final String finalPath = getPath(path);
        // override() sizes the result to targetWidth by targetHeight instead of the view's
        // measured size.
        Glide.with(activity)
                .load(finalPath)
                .apply(new RequestOptions()
                        .placeholder(placeholderImageResId)
                        .error(errorImageResId)
                        .override(targetWidth, targetHeight))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still put the error drawable into the view.
                        // The SDK listener hears only about successes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (displayImageListener != null) {
                            displayImageListener.onSuccess(imageView, finalPath);
                        }
                        // Returning false leaves it to Glide to set the drawable on the view.
                        // Glide calls this listener before doing so.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void downloadImage(Context context, final String path, final MQDownloadImageListener downloadImageListener) {
        final String finalPath = getPath(path);
        // The application context ties the request to the application's lifetime, so leaving a
        // screen does not cancel a download in progress.
        Glide.with(context.getApplicationContext())
                .load(finalPath)
                .into(new SimpleTarget<Drawable>() {
                          @Override
                          public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                              if (downloadImageListener != null) {
                                  // The drawable is converted to a Bitmap with MQUtils for the
                                  // download listener. Both callbacks report finalPath, so the
                                  // caller can match each result to its request.
                                  downloadImageListener.onSuccess(finalPath, MQUtils.drawableToBitmap(resource));
                              }
                          }

                          @Override
                          public void onLoadFailed(Drawable errorDrawable) {
                              if (downloadImageListener != null) {
                                  downloadImageListener.onFailed(finalPath);
                              }
                          }
                      }
                );
    }
}
