/*
 * Handles a tapped push delivered through the push SDK's click activity. It reads the JSON in the
 * "body" extra and hands the parsed push to PushConsumer, using the live MainActivity or else the
 * application context. When no handler takes the push it opens FirstActivity. It finishes itself
 * in every case, so it never stays on screen.
 */
package com.telribex.android.push;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.telribex.android.AppManager;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.activity.user.FirstActivity;
import com.telribex.android.bean.PushBean;

import lib.beebird.util.log.LogSvr;

public class PhonePushActivity extends UmengNotifyClickActivity {
    private static String TAG = PhonePushActivity.class.getName();

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent.getStringExtra("body");
        try {
            PushBean pushBean = new Gson().fromJson(body, PushBean.class);
            Context activity = AppManager.getActivity(MainActivity.class);
            // A missing body yields a null push from Gson, which consume rejects, so the app is
            // launched.
            if (!PushConsumer.consume(activity == null ? getApplicationContext() : activity, pushBean, null)) {
                launchApp();
            }
            LogSvr.i(TAG, "Offline push msg: " + body);
        } catch (Throwable te) {
            te.printStackTrace();
        }
        finish();
    }

    private void launchApp() {
        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);
    }
}
