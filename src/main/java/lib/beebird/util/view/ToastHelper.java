/*
 * Shows short toasts from any thread using a context stored once by init. Calls from the main
 * thread show immediately, and others are posted to the main thread through ThreadPool.
 */
package lib.beebird.util.view;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import lib.beebird.util.threadpool.ThreadPool;

/**
 * 该类初始化一次便可以在整个应用内使用。
 */
public class ToastHelper {

    /**
     * Must be set through init before show, since every toast is created with it.
     */
    private static Context mContext;

    public static void init(Context c) {
        mContext = c;
    }

    public static void show(final String msg) {
        if (msg == null) {
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        else {
            ThreadPool.instance().execOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
