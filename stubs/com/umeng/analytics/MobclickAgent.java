// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the served jar's classes cannot be
// loaded by the JVM and the analytics service is not reachable here, so events go nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
