package lib.beebird.base.web.jsbridge.handler;

import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.telribex.android.MyApplication;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.Flowable;

import lib.beebird.base.web.WebComponent;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Registered under the "postRequest" bridge name. Data {"url", "params"}: posts the
 * params as JSON to the url (a path, resolved against the app's server) through the app's signed
 * client and replies with the body of the answer, or {"errCode": -1, "errMsg"} when it fails
 * or when the url is not a path.
 */
public class PostRequestHandler extends BaseBridgeHandler {
    public PostRequestHandler(WebComponent webComponent) {
        super(webComponent);
    }

    @Override
    public void handler(String data, OnBridgeCallback callback) {
        JSONObject request = json(data);
        JSONObject params = request.optJSONObject("params");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                params != null ? params.toString() : "{}");
        String url = request.optString("url");
        if (url.trim().matches("(?s)([A-Za-z][A-Za-z0-9+.-]*:|[/\\\\]{2}).*")) {
            reply(callback, "{\"errCode\":-1,\"errMsg\":\"url must be a path on the app's server\"}");
            return;
        }
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Post.class)
                .post(url, body)
                .map(ResponseBody::string)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(answer -> reply(callback, answer), throwable -> {
                    JSONObject error = new JSONObject();
                    error.put("errCode", -1);
                    error.put("errMsg", String.valueOf(throwable.getMessage()));
                    reply(callback, error.toString());
                });
    }

    private static void reply(OnBridgeCallback callback, String data) {
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    interface Post {
        @POST
        Flowable<ResponseBody> post(@Url String url, @Body RequestBody body);
    }
}
