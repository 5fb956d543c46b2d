/*
 * Base type with a single abstract hook, onDestory, which subclasses implement for teardown.
 */
package com.telribex.android.live.helper;

public abstract class Presenter {
    public abstract void onDestory();
}
