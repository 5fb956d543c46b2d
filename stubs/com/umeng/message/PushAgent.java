// Stand-in for the Umeng push SDK (com.umeng.message): no push service is reachable here, so
// registering and alias calls report failure on the main thread, as the SDK does when offline.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        main.post(() -> callback.onFailure("-1", "no push service"));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        main.post(() -> callback.onMessage(false, "no push service"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        main.post(() -> callback.onMessage(false, "no push service"));
    }
}
