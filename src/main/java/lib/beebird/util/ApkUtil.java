/*
 * Starts the system package installer on an apk path and returns whether an installer activity was
 * launched. A null argument, a missing file, a failed provider lookup or no matching activity each
 * give false, and all but the null case write a log line.
 */
package lib.beebird.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import lib.beebird.util.log.LogSvr;
import lib.beebird.util.provider.InstallFileProvider;

public class ApkUtil {
    private static final String TAG = "ApkUtil";
    /** Authority suffix of the InstallFileProvider declared in the manifest. */
    public static final String PROVIDER_SUFFIX = ".installprovider";

    /**
     * Opens the system installer on the apk file. From Android N on the file is shared through
     * InstallFileProvider (authority = package name + PROVIDER_SUFFIX).
     */
    public static boolean installApk(Context context, String path) {
        if (context == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            LogSvr.e(TAG, "apk not found: " + path);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context may not be an activity, so the installer starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = InstallFileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file);
                // The installer gets read access to the content uri only through this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Before Android N a plain file uri is passed.
                uri = Uri.fromFile(file);
            }
        } catch (IllegalArgumentException e) {
            LogSvr.e(TAG, "no install provider for " + path + ": " + e.getMessage());
            return false;
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogSvr.e(TAG, "no installer: " + e.getMessage());
            return false;
        }
    }
}
