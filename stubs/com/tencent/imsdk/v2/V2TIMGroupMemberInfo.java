// Stand-in for Tencent IM V2TIMGroupMemberInfo (com.tencent.imsdk.v2), not served here.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }
}
