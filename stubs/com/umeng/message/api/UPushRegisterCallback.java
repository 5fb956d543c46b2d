// Stand-in for com.umeng.message.api.UPushRegisterCallback (Umeng push 6.3+), missing from the served
// push 6.0.1 AAR: the newer name of its IUmengRegisterCallback, so PushAgent.register accepts it.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
    @Override
    void onSuccess(String deviceToken);

    @Override
    void onFailure(String errCode, String errDesc);
}
