/*
 * Lazily starts one background HandlerThread and hands out its Looper, starting a fresh thread if
 * the earlier one has died.
 */
package lib.beebird.util;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * 功能：提供事件分发使用的后台 Looper
 */
public class LooperHelper {
    private static final LooperHelper sInstance = new LooperHelper();
    private HandlerThread mEventThread;

    private LooperHelper() {
    }

    public static LooperHelper getInstance() {
        return sInstance;
    }

    public synchronized Looper getEventLooper() {
        // synchronized keeps two callers from starting two threads; getLooper blocks until the new
        // thread has created its Looper.
        if (mEventThread == null || !mEventThread.isAlive()) {
            mEventThread = new HandlerThread("beebird-event");
            mEventThread.start();
        }
        return mEventThread.getLooper();
    }
}
