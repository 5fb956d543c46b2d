/*
 * Starts the IM SDK. initIM builds a V2TIMSDKConfig with a log level and calls
 * V2TIMManager.initSDK with the context and app id. The listener it passes only logs connection
 * success and failure, so callers receive no connection state from here.
 */
package com.telribex.android.activity.openclass.im;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import lib.beebird.util.log.LogSvr;

public class IMManager {
    /**
     * Log tag for the IM connection messages below.
     */
    private final static String TAG = "IMManager";

    public static IMManager getInstance() {
        // Returns the one IMManager that Instance builds on its first use, through the same holder
        // pattern as IMHelper.
        return IMManager.Instance.instance;
    }

    static class Instance {
        static IMManager instance = new IMManager();
    }

    public void initIM(Context context, int sdkAppID) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        //开启的日志级别
        config.setLogLevel(4);
        // context and sdkAppID are passed straight to initSDK; onConnecting does nothing, and only
        // success and failure are logged.
        V2TIMManager.getInstance().initSDK(context, sdkAppID, config, new V2TIMSDKListener() {
            //SDK状态监听相关回调
            //当与腾讯云连接时，执行该回调。
            @Override
            public void onConnecting() {

            }

            //当与腾讯云连接成功时，执行该回调。
            @Override
            public void onConnectSuccess() {
                LogSvr.i(TAG, "IM成功连接到腾讯云服务器");
            }

            //当与腾讯云连接失败时，执行该回调。
            @Override
            public void onConnectFailed(int code, String error) {
                LogSvr.i(TAG, "IM连接到腾讯云服务器失败 code:" + code + "   error" + error);
            }
        });
    }
}
