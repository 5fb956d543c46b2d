// Stand-in for Tencent IM TIMManager (com.tencent.imsdk), not served here: holds the user config whose status
// listener the IM stand-in (V2TIMManager) calls.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public synchronized TIMUserStatusListener getUserStatusListener() {
        return userConfig == null ? null : userConfig.getUserStatusListener();
    }
}
