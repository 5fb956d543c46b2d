// Stand-in for the Umeng common SDK (com.umeng.commonsdk): the served jar's classes cannot be loaded
// by the JVM and its service is not reachable here, so there is nothing to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
