// Stand-in for the Umeng common SDK (com.umeng.commonsdk): the served jar's classes cannot be loaded
// by the JVM (no stack map frames) and its service is not reachable here; it only keeps the settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void preInit(Context context, String appkey, String channel) {
        appKey = appkey;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }
}
