// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: carries one reply across the bridge.
package com.github.lzyzsd.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
