// Stand-in for brucetoo VideoPlayer utils (com.brucetoo.videoplayer), not served: screen size in pixels.
package com.brucetoo.videoplayer.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    public static int getDeviceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
