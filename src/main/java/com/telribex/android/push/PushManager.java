/*
 * Sets up push delivery through the push SDK and routes incoming pushes into the app. getInstance
 * hands out one shared object, and init must run first because it stores the application context
 * that the message handlers and alias methods read. Arriving and tapped messages are parsed into a
 * PushBean, which is kept in a field that getPushBean exposes, dispatched through PushConsumer
 * when asked, and reported. addAlias and deleteAlias tie the device to a user id and keep that id
 * in preferences so a later call can remove the previous alias.
 */
package com.telribex.android.push;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.telribex.android.AppManager;
import com.telribex.android.activity.main.MainActivity;
import com.telribex.android.bean.PushBean;
import com.telribex.android.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import lib.beebird.report.ReportUtil;
import lib.beebird.util.log.LogSvr;
import lib.beebird.util.threadpool.ThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {


    private Context mContext;

    /**
     * Set once an alias is requested and cleared by deleteAlias, so repeated addAlias calls do
     * nothing until deleteAlias runs.
     */
    private boolean alreadySetAlias = false;

    public static PushManager getInstance() {
        return Instance.instance;
    }

    public void init(Context context) {

        // The application context is kept so that the singleton does not hold an Activity.
        mContext = context.getApplicationContext();
        /**
         * 预初始化
         */
        UMConfigure.preInit(mContext, "YOUR_UMENG_APPKEY", "app");
        /**
         * 初始化
         */
        UMConfigure.init(mContext, "YOUR_UMENG_APPKEY", "app", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent instance = PushAgent.getInstance(mContext);
        instance.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogSvr.d(("UMConfigure"), "注册成功：deviceToken：-------->  " + deviceToken);
                // The token is saved in the "login" preferences file. The PUSH_INIT report records
                // 1 here, and 0 with both error strings on failure.
                SPUtils.setParam("login", mContext, "UMENGTOKENDEVICE", deviceToken);
                ReportUtil.report("PUSH_INIT", new Properties() {{
                    put("result", "1");
                }});
            }

            @Override
            public void onFailure(String s, String s1) {
                LogSvr.e(("UMConfigure"), "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                ReportUtil.report("PUSH_INIT", new Properties() {{
                    put("result", "0");
                    put("reason", s + " ; " + s1);
                }});
            }
        });

        instance.setMessageHandler(mCustomMessageHandler);
        instance.setNotificationClickHandler(mNotificationClickHandler);
    }

    /**
     * Handles messages as they arrive. Normal messages are parsed and reported but not dispatched,
     * while custom messages are also dispatched.
     */
    private UmengMessageHandler mCustomMessageHandler = new UmengMessageHandler() {

        @Override
        public void handleMessage(Context context, UMessage msg) {
            super.handleMessage(context, msg);
            LogSvr.i(("UMConfigure"), "UmengMessageHandler: handleMessage-------->  " + msg.getRaw().toString());
            parseAndHandleIfNeeded(msg, false);
        }

        @Override
        public void dealWithCustomMessage(Context context, UMessage msg) {
            super.dealWithCustomMessage(context, msg);
            Log.i(("UMConfigure"), "UmengMessageHandler dealWithCustomMessage-------->  " + msg.getRaw().toString());
            parseAndHandleIfNeeded(msg, true);
        }
    };

    /**
     * Handles taps on notifications. A tapped normal message is dispatched the same way as an
     * arriving custom message.
     */
    UmengNotificationClickHandler mNotificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            LogSvr.i(("UMConfigure"), "dealWithCustomAction-------->  " + msg.getRaw().toString());
        }


        @Override
        public void handleMessage(Context context, UMessage msg) {
            super.handleMessage(context, msg);
            LogSvr.i(("UMConfigure"), "handleMessage-------->  " + msg.getRaw().toString());
            parseAndHandleIfNeeded(msg, true);
        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            super.launchApp(context, msg);
            LogSvr.i(("UMConfigure"), "launchApp-------->  " + msg.custom);
        }
    };


    /**
     * Holds the last push parsed by parseAndHandleIfNeeded. It is replaced with each new message
     * and set to null when both parsers fail.
     */
    PushBean pushBean;

    public void setPushBean(PushBean pushBean) {
        this.pushBean = pushBean;
    }

    public PushBean getPushBean() {
        return pushBean;
    }

    /**
     * Tries the server format first, where the raw JSON maps straight onto PushBean. Any failure
     * there, including one in parseExtraContent, falls back to parseFromUMWebsite and marks the
     * push as not from the server.
     */
    private void parseAndHandleIfNeeded(UMessage uMessage, boolean handle) {
        boolean isFromServer = false;
        try {
            pushBean = new Gson().fromJson(uMessage.getRaw().toString(), PushBean.class);
            pushBean.parseExtraContent();
            isFromServer = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogSvr.printStackTrace(throwable);
            pushBean = parseFromUMWebsite(uMessage);
        }

        if (handle && pushBean != null) {
            Context activity = AppManager.getActivity(MainActivity.class);
            PushConsumer.consume(activity == null ? mContext : activity, pushBean, null);
        }

        // The lambda needs effectively final copies. Taking parsed now also fixes the result
        // before a later message can overwrite the pushBean field. Example: a push that is parsed
        // but not dispatched reports data-handle "1-0".
        boolean finalIsFromServer = isFromServer;
        boolean parsed = pushBean != null;
        ThreadPool.instance().execLogic(() -> {
            ReportUtil.report("PUSH_RECV", new Properties() {{
                put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                put("data-handle", (parsed ? "1-" : "0-") + (handle ? "1" : "0"));
                put("isFromSvr", finalIsFromServer);
            }});
        });
    }

    /**
     * Builds a PushBean by hand from raw JSON with an optional "body" object and an optional
     * "extra". The "data" string inside "extra" is kept as text and also parsed into ExtData.
     * Missing keys leave those parts null, and malformed JSON returns null.
     */
    private PushBean parseFromUMWebsite(UMessage uMessage) {
        try {
            String raw = uMessage.getRaw().toString();
            JSONObject jsonObject = new JSONObject(raw);
            PushBean pushBean = new PushBean();
            if (jsonObject.has("body")) {
                pushBean.setBody(new Gson().fromJson(jsonObject.optString("body"), PushBean.Body.class));
            }
            if (jsonObject.has("extra")) {
                String data = jsonObject.optJSONObject("extra").optString("data");
                PushBean.Extra extra = new PushBean.Extra();
                extra.setData(data);
                extra.setExtData(new Gson().fromJson(data, PushBean.ExtData.class));
                pushBean.setExtra(extra);
            }
            return pushBean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The stored id is read before deleteAlias, which zeroes it. Example: with 42 stored,
     * addAlias(57) removes alias "42" of type "id", sets "57" and stores 57. A later addAlias(99)
     * returns early until deleteAlias runs. An id of 0 only clears the old alias.
     */
    public void addAlias(int id) {
        int uid = (int) SPUtils.getParam("login", mContext, "user_id", 0);

        if (alreadySetAlias) return;
        deleteAlias(uid);

        if (id == 0) return;
        alreadySetAlias = true;
        PushAgent.getInstance(mContext).setAlias(id + "", "id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                //返回isSuccess表示是否设置成功。
                LogSvr.i(("UMConfigure"), "设置别名成功? " + isSuccess + " " + id);
                ReportUtil.report("PUSH_ALIAS", new Properties() {{
                    put("result", isSuccess ? "1" : "0");
                }});
            }
        });
        // The id is stored right away, before the asynchronous callback reports whether the alias
        // was set.
        SPUtils.setParam("login", mContext, "user_id", id);
    }

    /**
     * The flag is cleared first, so addAlias can run again even when no alias is removed. A uid of
     * 0 means the stored one. If that is 0 too, nothing is removed and the stored id stays 0.
     */
    public void deleteAlias(int uid) {
        alreadySetAlias = false;
        if (uid == 0) {
            uid = (int) SPUtils.getParam("login", mContext, "user_id", 0);
        }
        if (uid == 0) return;

        PushAgent pushAgent = PushAgent.getInstance(mContext);
        pushAgent.deleteAlias(uid + "", "id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                //isSuccess表示删除是否成功
            }
        });
        SPUtils.setParam("login", mContext, "user_id", 0);
    }

    /**
     * Holder class. The instance is created when getInstance first touches it, and class
     * initialisation makes that happen only once.
     */
    static class Instance {
        static PushManager instance = new PushManager();
    }
}
