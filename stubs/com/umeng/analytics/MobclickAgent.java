// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the served jar's classes cannot be
// loaded by the JVM and the analytics service is not reachable here, so each event is only printed
// on the console (nothing leaves the machine).
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        System.out.println("umeng event: " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        System.out.println("umeng event: " + eventId + " " + map);
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
