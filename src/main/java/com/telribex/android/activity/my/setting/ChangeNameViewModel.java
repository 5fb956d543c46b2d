/*
 * Sends the username change request through the shared Retrofit Api service. It forwards the
 * single result to the caller's RequestImpl: onSuccess with the Response, or onFailed with the
 * error.
 */
package com.telribex.android.activity.my.setting;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestChangeUserInfoBody;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ChangeNameViewModel extends RxViewModel {
    void changeUserInfo(RequestImpl requestImpl, RequestChangeUserInfoBody requestBody) {
        // addSubscribe hands the subscription to the RxViewModel base. rxSchedulerHelper is
        // composed in before subscribe, so the threads it picks apply to both callbacks.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .changeUserInfo(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        requestImpl.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                }));
    }
}
