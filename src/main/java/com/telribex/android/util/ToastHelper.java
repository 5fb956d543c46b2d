/*
 * Shows short toasts through the application context, and can cut one short by posting a cancel to
 * a main-looper handler.
 */
package com.telribex.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Tied to the main looper, so the delayed cancel always runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Short toast; empty messages are skipped.
     */
    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast that is cancelled after duration milliseconds (at most the short toast time).
     */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
        // The lambda captures this call's toast, so each call cancels only its own toast.
        HANDLER.postDelayed(toast::cancel, duration);
    }
}
