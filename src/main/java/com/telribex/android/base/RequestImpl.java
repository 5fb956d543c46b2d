package com.telribex.android.base;

/**
 * Callback a view model reports a request's result through; onSuccess gets the response object,
 * which the caller casts to the type it asked for.
 */
public interface RequestImpl {
    void onSuccess(Object object);

    void onFailed(Throwable throwable);
}
