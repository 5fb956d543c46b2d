// Stand-in for Tencent IM TIMUserStatusListener (com.tencent.imsdk), not served here.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
