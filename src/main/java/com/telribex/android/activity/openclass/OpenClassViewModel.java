/*
 * Provides the open class screen's network and IM calls. Course live detail and chat history are
 * fetched through the Retrofit Api service, and IM login uses a user id and signature. Network
 * results go to a RequestImpl as untyped success data or an error, and the IM login result goes to
 * the nested loginIMCallBack.
 */
package com.telribex.android.activity.openclass;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import okhttp3.RequestBody;

public class OpenClassViewModel extends RxViewModel {


    void getLiveDetail(int liveId, RequestImpl impl) {
        // The response object reaches impl.onSuccess uncast, so the caller must cast it; any error
        // in the stream goes to impl.onFailed.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseLiveDetail(liveId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(impl::onSuccess, impl::onFailed);
    }

    void loginIM(String IMUserId, String IMUserSign, loginIMCallBack callBack) {
        // The SDK's result is passed straight on to callBack, including the error code and
        // message, so callBack must not be null.
        V2TIMManager.getInstance().login(IMUserId, IMUserSign, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        });
    }

    void getChatList(RequestBody body, RequestImpl impl) {
        // body is sent as given; this method neither builds nor reads the chat-list query inside
        // it.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseBackChatList(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(impl::onSuccess, impl::onFailed);
    }

    /**
     * Lets callers learn the IM login outcome without depending on V2TIMCallback.
     */
    public interface loginIMCallBack {
        void onError(int errCode, String errMsg);

        void onSuccess();
    }

}
