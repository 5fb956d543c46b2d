package com.telribex.android.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models: keeps the subscriptions of their requests so that the owning page can
 * dispose them all when it is destroyed.
 */
public class RxViewModel {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /** Disposes every subscription added so far; called by BaseActivity/BaseFragment on destroy. */
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
