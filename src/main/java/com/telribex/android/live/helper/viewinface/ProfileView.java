/*
 * Empty interface that declares no methods and does not extend MvpView.
 */
package com.telribex.android.live.helper.viewinface;

public interface ProfileView {
}
