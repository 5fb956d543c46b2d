/*
 * Posts runnables to the main thread's queue through one Handler bound to the main Looper, created
 * when the nested holder class first initializes.
 */
package lib.beebird.ui.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 切换到主线程运行
 */
public class MainLooper {
    private Handler mHandler;

    private MainLooper() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    private static MainLooper getInstance() {
        return Instance.instance;
    }

    public static void runOnMainThread(Runnable runnable) {
        // A zero delay still posts to the queue, so the runnable never runs inline, even on the
        // main thread.
        runOnMainThread(runnable, 0);
    }

    public static void runOnMainThread(Runnable runnable, long delay) {
        getInstance().mHandler.postDelayed(runnable, delay);
    }

    static class Instance {
        static MainLooper instance = new MainLooper();
    }
}
