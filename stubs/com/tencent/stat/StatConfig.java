// Stand-in for the Tencent MTA analytics SDK's settings (com.tencent.stat), which is not served.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }
}
