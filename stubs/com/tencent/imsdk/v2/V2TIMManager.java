// Stand-in for Tencent IM V2TIMManager (com.tencent.imsdk.v2), not served here: an in-process IM service.
// Every userID that logged in stays a member of the groups it joined, so several users in one process
// form a group; a group message reaches the listeners of the other members. Callbacks run on the main thread.
// Login checks the userSig against the secret key of the SDKAppID given to initSDK (APP_KEYS, as the IM console
// holds them; the school's server stand-in signs with the same key); when the userSig expires, the user status
// listener of TIMManager's user config hears onUserSigExpired.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final long LOGIN_ROUND_TRIP_MS = 300;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_USER_SIG_EXPIRED = 70001;
    /** SDKAppID -> secret key of the apps registered with this IM service. */
    private static final Map<Integer, String> APP_KEYS = Map.of(1400000001, "5f3c0a9e7b2d41c68e0f9a1b3c5d7e92");
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    String currentUser;
    private int sdkAppID;
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Long> lastSeq = new HashMap<>();
    private final Map<V2TIMSimpleMsgListener, String> simpleListeners = new LinkedHashMap<>();
    private V2TIMGroupListener groupListener;
    private long nextId;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    // A new app process: no user is logged in and no listener is set; the groups stay on the IM server.
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppID = sdkAppID;
        currentUser = null;
        simpleListeners.clear();
        MESSAGE_MANAGER.listeners.clear();
        groupListener = null;
        main.removeCallbacksAndMessages(null);
        if (listener != null) {
            main.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    // userSig: Base64 of "userID:sdkAppID:expireSeconds:hmac", hmac = Base64 HMAC-SHA256 of the first three parts.
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (isEmpty(userID) || isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        long expireMillis;
        synchronized (this) {
            if (sdkAppID == 0) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            String[] p;
            try {
                p = new String(Base64.getDecoder().decode(userSig), StandardCharsets.UTF_8).split(":");
            } catch (IllegalArgumentException e) {
                p = new String[0];
            }
            String text = p.length == 4 ? p[0] + ":" + p[1] + ":" + p[2] : "";
            if (p.length != 4 || !p[0].equals(userID) || !p[1].equals(String.valueOf(sdkAppID))
                    || !MessageDigest.isEqual(hmac(text).getBytes(StandardCharsets.UTF_8), p[3].getBytes(StandardCharsets.UTF_8))) {
                fail(callback, ERR_USER_SIG_INVALID, "userSig is invalid");
                return;
            }
            expireMillis = Long.parseLong(p[2]) * 1000 - System.currentTimeMillis();
            if (expireMillis <= 0) {
                fail(callback, ERR_USER_SIG_EXPIRED, "userSig is expired");
                return;
            }
            currentUser = userID;
        }
        // The answer comes after a round trip to the IM server.
        if (callback != null) main.postDelayed(callback::onSuccess, LOGIN_ROUND_TRIP_MS);
        main.postDelayed(() -> {
            TIMUserStatusListener l = TIMManager.getInstance().getUserStatusListener();
            if (userID.equals(currentUser) && l != null) {
                l.onUserSigExpired();
            }
        }, expireMillis);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String id;
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            id = isEmpty(groupID) ? "@TGS#" + (++nextId) : groupID;
            if (groups.containsKey(id)) {
                fail(callback, ERR_GROUP_ID_IN_USE, "group id is in use");
                return;
            }
            members(id).add(currentUser);
        }
        if (callback != null) main.post(() -> callback.onSuccess(id));
    }

    // Groups come from the IM server; with none here, joining an unknown group creates it.
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            members(groupID).add(currentUser);
        }
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> members = groups.get(groupID);
            if (members == null || !members.remove(currentUser)) {
                fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
                return;
            }
        }
        succeed(callback);
    }

    // Returns the message ID, or null when the message cannot be sent.
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg;
        List<V2TIMAdvancedMsgListener> advanced = new ArrayList<>();
        List<V2TIMSimpleMsgListener> simple = new ArrayList<>();
        synchronized (this) {
            if (currentUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            Set<String> members = groups.get(groupID);
            if (members == null || !members.contains(currentUser)) {
                fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
                return null;
            }
            // A group's sequence goes on from its messages before this process (the school server's chat
            // history holds those): here it starts at the current time in seconds.
            long seq = lastSeq.getOrDefault(groupID, System.currentTimeMillis() / 1000) + 1;
            lastSeq.put(groupID, seq);
            msg = new V2TIMMessage("msg-" + (++nextId), groupID, currentUser, seq, text == null ? "" : text);
            for (Map.Entry<V2TIMAdvancedMsgListener, String> e : MESSAGE_MANAGER.listeners.entrySet()) {
                if (receives(e.getValue(), members)) advanced.add(e.getKey());
            }
            for (Map.Entry<V2TIMSimpleMsgListener, String> e : simpleListeners.entrySet()) {
                if (receives(e.getValue(), members)) simple.add(e.getKey());
            }
        }
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(msg.getSender());
        main.post(() -> {
            if (callback != null) callback.onSuccess(msg);
            for (V2TIMAdvancedMsgListener l : advanced) l.onRecvNewMessage(msg);
            for (V2TIMSimpleMsgListener l : simple) {
                l.onRecvGroupTextMessage(msg.getMsgID(), groupID, sender, msg.getTextElem().getText());
            }
        });
        return msg.getMsgID();
    }

    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null) simpleListeners.put(listener, currentUser);
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public synchronized void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    // The IM server's REST API: the app's server sends custom data (such as the viewer count) to a group.
    public void sendRESTCustomData(String groupID, byte[] customData) {
        V2TIMGroupListener l;
        synchronized (this) {
            Set<String> members = groups.get(groupID);
            l = members != null && members.contains(currentUser) ? groupListener : null;
        }
        if (l != null) main.post(() -> l.onReceiveRESTCustomData(groupID, customData));
    }

    private String hmac(String text) {
        String key = APP_KEYS.get(sdkAppID);
        if (key == null) return "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // A listener hears a message when its owner is another member of the group than the current sender.
    private boolean receives(String owner, Set<String> members) {
        String user = owner != null ? owner : currentUser;
        return user != null && !user.equals(currentUser) && members.contains(user);
    }

    private Set<String> members(String groupID) {
        return groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>());
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) main.post(callback::onSuccess);
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) main.post(() -> callback.onError(code, desc));
    }

    private void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) main.post(() -> callback.onError(code, desc));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
