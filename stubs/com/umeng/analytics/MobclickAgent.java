// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the served jar's classes cannot be
// loaded by the JVM and the analytics service is not reachable here; events are kept in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId + map);
    }

    public static void onPageStart(String page) {
        events.add(page + ":start");
    }

    public static void onPageEnd(String page) {
        events.add(page + ":end");
    }
}
