package com.telribex.android.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so posted work does not keep it alive.
 */
public class BaseWeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public BaseWeakReferenceHandler(T reference) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(reference);
    }

    public T getReference() {
        return mReference.get();
    }
}
