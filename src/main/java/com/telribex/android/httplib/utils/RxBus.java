package com.telribex.android.httplib.utils;

import android.os.Looper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import lib.beebird.util.log.LogSvr;

/**
 * App-wide event bus: post an event, and every subscriber of its class gets it on the main thread
 * (at once when posted there, since the subscribers update their views).
 */
public class RxBus {

    private static volatile RxBus instance;
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.onNext(event);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> bus.onNext(event));
        }
    }

    /**
     * Events of the given class (or a subclass). Buffered, so a slow subscriber does not fail the
     * bus.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType).onBackpressureBuffer();
    }

    /**
     * Subscribes with a default error handler that logs instead of crashing.
     */
    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> consumer) {
        return toFlowable(eventType).subscribe(consumer,
                throwable -> LogSvr.e("RxBus", "subscriber of " + eventType.getSimpleName() + " failed: " + throwable));
    }
}
