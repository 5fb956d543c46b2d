package com.telribex.android.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    /**
     * Scales the bitmap to exactly width x height pixels.
     */
    public static Bitmap convert(Bitmap bitmap, int width, int height) {
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
