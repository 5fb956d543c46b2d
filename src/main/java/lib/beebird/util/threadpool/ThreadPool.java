/*
 * Holds one process-wide set of executors: a fixed pool of 5 threads for IO and two pools of
 * processor count plus one threads each, one for logic and one for network callbacks. A Handler
 * posts work to the main thread. Callers get the shared object through instance() and pass a
 * Runnable to the exec method for the kind of work; null runnables are dropped silently.
 */
package lib.beebird.util.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建 并管理线程池
 * IO、逻辑、网络回调各用一个线程池，另有主线程 Handler
 */
public class ThreadPool {
    private Executor mExecutorIO;
    private Executor mExecutorLogic;
    private Executor mExecutorNet;

    private Handler mMainHandler;

    private ThreadPool() {
        // With 8 available processors, the logic and net pools each get 9 threads.
        int coreNum = Runtime.getRuntime().availableProcessors();
        mExecutorIO = Executors.newFixedThreadPool(5, new ThreadFactory() {
            // Each factory has its own counter, so names run thread-io-0, thread-io-1 and so on,
            // independently per pool.
            private AtomicInteger index = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "thread-io-" + index.getAndIncrement());
            }
        });

        mExecutorLogic = Executors.newFixedThreadPool(coreNum + 1, new ThreadFactory() {
            private AtomicInteger index = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "thread-logic-" + index.getAndIncrement());
            }
        });

        mExecutorNet = Executors.newFixedThreadPool(coreNum + 1, new ThreadFactory() {
            private AtomicInteger index = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "thread-net-" + index.getAndIncrement());
            }
        });

        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Holder class: the JVM initializes it only on the first instance() call, which creates the
     * single ThreadPool lazily and without explicit locking.
     */
    private static class Instance {
        static ThreadPool instance = new ThreadPool();
    }

    public static ThreadPool instance() {
        return Instance.instance;
    }

    public void execLogic(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Fixed pools queue tasks without bound when all threads are busy, so execute does not
        // block the caller.
        mExecutorLogic.execute(runnable);
    }

    public void execIO(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        mExecutorIO.execute(runnable);
    }

    public void execNetCallback(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        mExecutorNet.execute(runnable);
    }

    public void execOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        mMainHandler.post(runnable);
    }

    public void execOnMainThread(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }

        // delay is in milliseconds; the runnable then runs on the main thread.
        mMainHandler.postDelayed(runnable, delay);
    }
}
