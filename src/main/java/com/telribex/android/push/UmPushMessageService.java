/*
 * Receives push intents in the SDK's message service and parses the "body" extra into a PushBean.
 * It dispatches the push through PushConsumer with the live MainActivity or else the application
 * context. The dispatch result is ignored, so unmapped types are dropped, and any exception is
 * printed and swallowed.
 */
package com.telribex.android.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.umeng.message.UmengMessageService;
import com.telribex.android.AppManager;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.bean.PushBean;

import lib.beebird.util.log.LogSvr;

public class UmPushMessageService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        LogSvr.i(("UMConfigure"), "onServiceMessage " + body);
        try {
            PushBean pushBean = new Gson().fromJson(body, PushBean.class);
            Context activity = AppManager.getActivity(MainActivity.class);
            PushConsumer.consume(activity == null ? getApplicationContext() : activity, pushBean, null);
        } catch (Throwable te) {
            te.printStackTrace();
        }
    }
}
