// Stand-in for Tencent IM V2TIMSDKConfig (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
