/*
 * Reads the app's own version name and code from the package manager, giving "" and 0 when the
 * context is null or the package isn't found, and ends the app by finishing tracked activities
 * before killing its own process.
 */
package lib.beebird.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import lib.beebird.util.log.LogSvr;

public class AppUtil {
    private static final String TAG = "AppUtil";

    public static String versionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Finishes the open activities and kills the process.
     */
    public static void killApp() {
        // Only activities that ActivityUtil tracks are finished.
        ActivityUtil.finishAll();
        Process.killProcess(Process.myPid());
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags of 0 ask for the basic package info only, which holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogSvr.e(TAG, "package info not found: " + e.getMessage());
            return null;
        }
    }
}
