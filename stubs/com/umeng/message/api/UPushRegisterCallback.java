// Stand-in for the Umeng push SDK (com.umeng.message): the served 6.0.1 AAR's classes cannot be
// loaded by the JVM (no stack map frames), and no push service is reachable here.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
