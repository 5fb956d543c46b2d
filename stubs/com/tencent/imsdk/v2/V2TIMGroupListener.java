// Stand-in for Tencent IM V2TIMGroupListener (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    // Custom data the app's server sends to the group through the IM REST API (V2TIMManager.sendRESTCustomData).
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
