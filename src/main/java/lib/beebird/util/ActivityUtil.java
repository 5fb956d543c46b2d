/*
 * Keeps weak references to each activity created after register and to the last resumed one, so
 * getAc can hand out an open activity without keeping closed ones alive. Lifecycle callbacks add
 * an entry on creation, record it on resume and prune on destruction; getAc first makes AppTools
 * find the application, and storing it there calls register.
 */
package lib.beebird.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：跟踪已创建的 Activity，提供当前（栈顶）Activity
 */
public class ActivityUtil {
    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();
    private static WeakReference<Activity> sResumed;
    private static Application sRegistered;

    /**
     * Starts tracking the activities of the application; called by AppTools when it gets the
     * application.
     */
    public static synchronized void register(Application app) {
        // A second call with the same application does nothing, so callbacks are not registered
        // twice.
        if (app == null || sRegistered == app) {
            return;
        }
        sRegistered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Callbacks lock the class, the same lock the static synchronized methods use.
                synchronized (ActivityUtil.class) {
                    sActivities.add(new WeakReference<>(activity));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityUtil.class) {
                    sResumed = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityUtil.class) {
                    // Walks backwards so removals don't shift entries not yet visited; references
                    // already cleared are dropped as well.
                    for (int i = sActivities.size() - 1; i >= 0; i--) {
                        Activity a = sActivities.get(i).get();
                        if (a == null || a == activity) {
                            sActivities.remove(i);
                        }
                    }
                    if (sResumed != null && sResumed.get() == activity) {
                        sResumed = null;
                    }
                }
            }
        });
    }

    public static boolean isActivityClosed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The last resumed activity that is still open, else the newest open one; null if none.
     */
    public static Activity getAc() {
        // Called for its effect: on first use AppTools finds the application and starts tracking
        // here.
        AppTools.getInstance().getContext();
        synchronized (ActivityUtil.class) {
            Activity resumed = sResumed == null ? null : sResumed.get();
            if (!isActivityClosed(resumed)) {
                return resumed;
            }
            // Newest first, since entries are added in creation order.
            for (int i = sActivities.size() - 1; i >= 0; i--) {
                Activity a = sActivities.get(i).get();
                if (!isActivityClosed(a)) {
                    return a;
                }
            }
            return null;
        }
    }

    /**
     * Finishes every tracked activity that is still open.
     */
    public static synchronized void finishAll() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity a = sActivities.get(i).get();
            if (!isActivityClosed(a)) {
                a.finish();
            }
        }
        // Emptied afterwards, so getAc returns null until a new activity is created or resumed.
        sActivities.clear();
        sResumed = null;
    }
}
