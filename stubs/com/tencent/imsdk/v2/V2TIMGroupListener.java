// Stand-in for Tencent IM V2TIMGroupListener (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    // Sent by the IM server's REST API; there is no such server in this process.
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
