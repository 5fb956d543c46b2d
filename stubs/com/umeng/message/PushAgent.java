// Stand-in for the Umeng push SDK (com.umeng.message): no push service is reachable here. Registering
// hands back a device token made on this device; the handlers and the aliases the app gives are kept;
// deliver() is the push service's side: what it does with a message sent to this device.
package com.umeng.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String deviceToken;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        if (deviceToken == null) {
            byte[] b = new byte[22];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x));
            }
            deviceToken = sb.toString();
        }
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        main.post(() -> callback.onMessage(true, "alias " + type + "=" + alias));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean had = alias.equals(aliases.get(type));
        if (had) {
            aliases.remove(type);
        }
        main.post(() -> callback.onMessage(had, had ? "alias " + type + "=" + alias + " deleted" : "no such alias"));
    }

    /**
     * The push service's side: hands one message (Umeng's JSON: display_type, body, extra) to this
     * device and returns what it did. A message sent to an alias ("alias_type", "alias") reaches only
     * a device holding that alias. "via" says how it arrives: "app" (default) through the handlers
     * set here: a "custom" display_type as a custom message, a "notification" as a shown
     * notification that the user then taps; "service" to the app's UmengMessageService; "vendor" as
     * a vendor channel's offline notification, whose tap opens the app's UmengNotifyClickActivity.
     * The last two go as the message JSON in the intent's "body" extra.
     */
    public static String deliver(Context context, String json) throws JSONException {
        JSONObject msg = new JSONObject(json);
        PushAgent agent = getInstance(context);
        String aliasType = msg.optString("alias_type");
        if (!aliasType.isEmpty() && !msg.optString("alias").equals(agent.aliases.get(aliasType))) {
            return "not delivered: this device has no alias " + aliasType + "=" + msg.optString("alias");
        }
        String via = msg.optString("via", "app");
        if (via.equals("service") || via.equals("vendor")) {
            Class<?> base = via.equals("service") ? UmengMessageService.class : UmengNotifyClickActivity.class;
            String component = agent.declared(base);
            if (component == null) {
                return "not delivered: the manifest declares no " + base.getSimpleName();
            }
            Intent intent = new Intent().setComponent(new ComponentName(context, component)).putExtra("body", json);
            if (via.equals("service")) {
                agent.context.startService(intent);
            } else {
                agent.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return "delivered to " + component;
        }
        UMessage message = new UMessage(msg);
        if ("notification".equals(msg.optString("display_type"))) {
            agent.messageHandler.handleMessage(agent.context, message);
            agent.clickHandler.handleMessage(agent.context, message);
            return "notification shown and tapped";
        }
        agent.messageHandler.dealWithCustomMessage(agent.context, message);
        return "custom message delivered";
    }

    /** The class name of the manifest's service or activity that extends base, or null. */
    private String declared(Class<?> base) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (ServiceInfo s : info.services != null ? info.services : new ServiceInfo[0]) {
            names.add(s.name);
        }
        for (ActivityInfo a : info.activities != null ? info.activities : new ActivityInfo[0]) {
            names.add(a.name);
        }
        for (String name : names) {
            try {
                if (base.isAssignableFrom(Class.forName(name, false, getClass().getClassLoader()))) {
                    return name;
                }
            } catch (ClassNotFoundException e) {
                // declared but not in this build
            }
        }
        return null;
    }
}
