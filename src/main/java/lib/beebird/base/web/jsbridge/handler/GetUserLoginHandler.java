/*
 * Tells the page whether the app holds a logged-in user by reading the user object kept on the
 * application instance and replying with JSON text.
 */
package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.telribex.android.MyApplication;
import com.telribex.android.bean.UserInfoBean;

import lib.beebird.base.web.WebComponent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the "getUserLogin" bridge name. Replies {"isLogin"} and, when a user
 * is logged in, his "userId" and "username".
 */
public class GetUserLoginHandler extends BaseBridgeHandler {
    public GetUserLoginHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        if (callback == null) {
            return;
        }
        // A null user is the logged-out state; the reply is then {"isLogin":false} with no id or
        // name keys.
        UserInfoBean user = MyApplication.getInstance().getmUserInfo();
        JSONObject login = new JSONObject();
        try {
            login.put("isLogin", user != null);
            if (user != null) {
                login.put("userId", user.getId());
                // If the username is null, JSONObject.put removes the key instead of storing null.
                login.put("username", user.getUsername());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCallBack(login.toString());
    }
}
