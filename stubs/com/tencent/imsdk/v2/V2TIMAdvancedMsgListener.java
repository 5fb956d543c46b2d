// Stand-in for Tencent IM V2TIMAdvancedMsgListener (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
