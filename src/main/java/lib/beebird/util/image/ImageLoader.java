/*
 * Static helpers that hand images to Glide: the display overloads bind a bitmap or URL to an
 * ImageView, and load delivers a decoded Bitmap to a callback. Every display overload takes its
 * Glide context from AppTools, while load is given one by the caller. The ImageOptions overload
 * reads a default resource id, an error resource id and an optional Corner. For a positive corner
 * radius it builds separately rounded requests for those resources before starting the main load.
 */
package lib.beebird.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lib.beebird.util.AppTools;

public class ImageLoader {

    /**
     * No placeholder, error image or transform is applied to the bitmap here.
     */
    public static void display(ImageView iv, Bitmap bitmap) {
        Glide.with(AppTools.getInstance().getContext()).load(bitmap).into(iv);
    }

    /**
     * Delegates with resource 0, the same value the ImageOptions overload treats as no default or
     * error image.
     */
    public static void display(ImageView iv, String url) {
        display(iv, url, 0);
    }

    /**
     * The single res id serves both as the placeholder while loading and as the error image on
     * failure.
     */
    public static void display(ImageView iv, String url, int res) {
        Context context = AppTools.getInstance().getContext();
        String pic = url;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(res);
        requestOptions.placeholder(res);
        Glide.with(context).load(pic).apply(requestOptions).into(iv);
    }

    /**
     * options must not be null. When the corner radius is above zero, the default image loads as a
     * thumbnail and the error image as the error request, both with the same corner transform as
     * the main image, instead of as a plain placeholder and error. A null corner, or a radius of
     * zero or less, leaves them unrounded.
     */
    public static void display(ImageView iv, String url, ImageOptions options) {
        Context context = AppTools.getInstance().getContext();
        RequestOptions requestOptions = new RequestOptions();
        // Both stay null unless a positive corner radius applies and the matching resource id is
        // nonzero; the null checks after the main request is built rely on this.
        RequestBuilder<Drawable> errThumb = null;
        RequestBuilder<Drawable> defThumb = null;
        ImageOptions.Corner corner = options.getCorner();
        if (corner != null && corner.radius > 0) {
            // Each getTransform call builds a new CornerTransform, so the main image, the
            // thumbnail and the error request each get their own instance with the same radius and
            // corners.
            requestOptions.transform(corner.getTransform(context));
            if (options.getDefRes() != 0) {
                defThumb = Glide.with(context).load(options.getDefRes()).apply(new RequestOptions().transform(corner.getTransform(context)));
            }
            if (options.getErrRes() != 0) {
                errThumb = Glide.with(context).load(options.getErrRes()).apply(new RequestOptions().transform(corner.getTransform(context)));
            }
        } else {
            // Without rounding, ids of 0 pass straight through to Glide, just as in the res
            // overload.
            requestOptions.error(options.getErrRes());
            requestOptions.placeholder(options.getDefRes());
        }
        RequestBuilder<Drawable> loader = Glide.with(context).load(url).apply(requestOptions);
        if (defThumb != null) {
            loader.thumbnail(defThumb);
        }
        // The rounded error request is the only error handling in this branch, because the plain
        // error drawable was never set when a corner applies.
        if (errThumb != null) {
            loader = loader.error(errThumb);
        }

        loader.into(iv);
    }

    /**
     * Result channel for load; the only failure values load reports are errorCode -1 and an empty
     * message.
     */
    public interface LoadCallback {
        void onSuccess(String url, Bitmap bitmap);

        void onFailed(String url, int errorCode, String errorMessage);
    }

    /**
     * Decodes the URL into a SimpleTarget, so nothing is shown in a view. A null callback makes
     * both outcomes silently dropped.
     */
    public static void load(Context context, final String url, final LoadCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onSuccess(url, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onFailed(url, -1, "");
                        }
                    }
                });
    }
}
