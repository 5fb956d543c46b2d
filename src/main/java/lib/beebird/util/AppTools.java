/*
 * init stores the application context of whatever it is given, and getContext falls back, the
 * first time it finds nothing stored, to the process's Application found by reflection. Storing an
 * Application also starts ActivityUtil's activity tracking.
 */
package lib.beebird.util;

import android.app.Application;
import android.content.Context;

import lib.beebird.util.log.LogSvr;

/**
 * 功能：持有应用的 Application Context。未 init 时取当前进程的 Application。
 */
public class AppTools {
    private static final String TAG = "AppTools";
    private static final AppTools sInstance = new AppTools();
    /**
     * volatile so the unlocked first check in getContext sees a context set on another thread.
     */
    private volatile Context mContext;

    private AppTools() {
    }

    public static AppTools getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public Context getContext() {
        if (mContext == null) {
            synchronized (this) {
                if (mContext == null) {
                    Application app = currentApplication();
                    if (app != null) {
                        setContext(app);
                    }
                }
            }
        }
        return mContext;
    }

    private synchronized void setContext(Context context) {
        // Storing the same context again does nothing, so tracking is not registered twice.
        if (mContext == context) {
            return;
        }
        mContext = context;
        if (context instanceof Application) {
            ActivityUtil.register((Application) context);
        }
    }

    private static Application currentApplication() {
        try {
            // Reaches the framework's ActivityThread.currentApplication by reflection; any failure
            // gives null, and getContext stays null until a later call succeeds.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            return (Application) cls.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            LogSvr.e(TAG, "currentApplication failed: " + e);
            return null;
        }
    }
}
