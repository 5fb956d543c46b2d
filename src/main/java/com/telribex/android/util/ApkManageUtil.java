/*
 * Reads the running app's own version and checks whether an action can be resolved to an activity.
 * Both version getters share one package lookup that yields null on failure, which they turn into
 * empty text or 0.
 */
package com.telribex.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ApkManageUtil {

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Empty text, not null, when the package lookup failed.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * True when some activity can handle an intent with this action.
     */
    public static boolean isIntentExisting(Context context, String action) {
        Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY keeps only activities that declare the default category, the ones
        // startActivity can pick for an implicit intent.
        List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already holds both version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
