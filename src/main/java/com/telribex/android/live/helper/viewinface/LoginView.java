/*
 * View callbacks for login success, or failure with id, code and info.
 */
package com.telribex.android.live.helper.viewinface;

public interface LoginView extends MvpView {
    void loginSuccess();

    void loginFail(String id, int errorCode, String errorInfo);
}
