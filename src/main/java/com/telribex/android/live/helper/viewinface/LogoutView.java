/*
 * View callbacks reporting logout success or failure, neither taking any arguments.
 */
package com.telribex.android.live.helper.viewinface;

public interface LogoutView extends MvpView {
    void logoutSuccess();

    void logoutFail();
}
