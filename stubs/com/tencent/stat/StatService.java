// Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which is not served: no analytics
// service is reachable here, so each event is only printed on the console (nothing leaves the machine).
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        System.out.println("mta event: " + eventId + (properties != null ? " " + properties : ""));
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
    }
}
