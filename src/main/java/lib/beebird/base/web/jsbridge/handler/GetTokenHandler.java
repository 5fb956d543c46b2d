package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.telribex.android.MyApplication;
import com.telribex.android.httplib.TokenHelper;

import lib.beebird.base.web.WebComponent;

/**
 * Registered under the "getToken" bridge name. Replies with the token the app holds
 * from api/init (null before it has one).
 */
public class GetTokenHandler extends BaseBridgeHandler {
    public GetTokenHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if (callback != null) {
            callback.onCallBack(TokenHelper.getInstance(MyApplication.getInstance()).getTokenBean().getToken());
        }
    }
}
