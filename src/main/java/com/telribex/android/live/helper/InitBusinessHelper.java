/*
 * Offers a static initApp entry point that takes a Context, and its private constructor stops
 * instances being made.
 */
package com.telribex.android.live.helper;

import android.content.Context;

public class InitBusinessHelper {
    private static String TAG = "InitBusinessHelper";
    private static String appVer = "1.0";

    private InitBusinessHelper() {

    }

    public static void initApp(Context context) {
    }


}
