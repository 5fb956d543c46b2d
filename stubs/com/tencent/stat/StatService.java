// Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which is not served: it keeps the
// events in memory instead of sending them to the analytics service.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class StatService {
    public static final List<String> events = new ArrayList<>();

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        events.add(eventId);
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        events.add(eventId + ":begin");
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        events.add(eventId + ":end");
    }
}
