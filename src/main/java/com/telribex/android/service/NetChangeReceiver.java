/*
 * Reacts to connectivity broadcasts by showing a connected or disconnected toast. When the active
 * network is available, it also posts a NetChangeEvent on the RxBus. The first broadcast each
 * receiver instance gets is ignored, and any exception raised while handling is swallowed
 * silently.
 */
package com.telribex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telribex.android.MyApplication;
import com.telribex.android.bean.event.NetChangeEvent;
import com.telribex.android.httplib.utils.RxBus;
import com.telribex.android.util.ToastHelper;

public class NetChangeReceiver extends BroadcastReceiver{

    /**
     * Per-instance flag, so a newly created receiver skips its first broadcast again.
     */
    boolean isFirst = true;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // The network lookup above still runs on this first call, but its result is thrown
            // away.
            if (isFirst) {
                isFirst = false;
                return;
            }

            // A null NetworkInfo, meaning no active network, takes the disconnected branch, which
            // shows a toast and posts nothing.
            if (networkInfo != null && networkInfo.isAvailable()) {

                ToastHelper.showToast(MyApplication.getInstance(), "网络连接");

                RxBus.getInstance().post(new NetChangeEvent());

            } else {

                ToastHelper.showToast(MyApplication.getInstance(), "网络断开");

            }
        }catch (Exception e){}
    }
}
