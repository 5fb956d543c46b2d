// Stand-in for Tencent IM V2TIMMessageManager (com.tencent.imsdk.v2), not served here: keeps the advanced
// message listeners, each tied to the user logged in when it was added.
package com.tencent.imsdk.v2;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMMessageManager {
    // listener -> owner user ID (null when added before any login: then it follows the current user)
    final Map<V2TIMAdvancedMsgListener, String> listeners = new LinkedHashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener == null) return;
        synchronized (V2TIMManager.getInstance()) {
            listeners.put(listener, V2TIMManager.getInstance().currentUser);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMManager.getInstance()) {
            listeners.remove(listener);
        }
    }
}
