// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk), not served: holds the image
// loader the chat screen draws its pictures with.
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.widget.ImageView;

public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }

    public static void displayImage(Activity activity, ImageView imageView, String path, int placeholderResId, int errorResId) {
        if (imageLoader != null && path != null && !path.isEmpty()) {
            imageLoader.displayImage(activity, imageView, path, placeholderResId, errorResId, 0, 0, null);
        }
    }
}
