/*
 * Starts an Activity from one string, either a bare class name or a uri sent as a VIEW intent. It
 * returns true once startActivity accepts the intent, and false for a null activity, an empty
 * target or when no activity can handle it.
 */
package lib.beebird.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lib.beebird.util.log.LogSvr;

/**
 * 功能：跳转。target 是 uri 时按 uri 打开（http/https 交给能打开的应用，其他 scheme 只在本应用内查找），
 * 没有 scheme 时当作本应用的 Activity 类名。
 */
public class Launcher {
    private static final String TAG = "Launcher";

    public static boolean launch(Activity activity, String target) {
        if (activity == null || TextUtils.isEmpty(target)) {
            return false;
        }
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        Intent intent;
        if (TextUtils.isEmpty(scheme)) {
            // setClassName(activity, ...) resolves against this app's package, so the target must
            // be the fully qualified name of one of its own Activity classes.
            intent = new Intent().setClassName(activity, target);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                intent.setPackage(activity.getPackageName());
            }
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogSvr.e(TAG, "no activity for " + target);
            return false;
        }
    }
}
