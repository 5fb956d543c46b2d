/*
 * View callback carrying an error code, latitude, longitude and an address string.
 */
package com.telribex.android.live.helper.viewinface;

public interface LocationView extends MvpView {
        void onLocationChanged(int errCode, double latitude, double longitude, String address);
}
