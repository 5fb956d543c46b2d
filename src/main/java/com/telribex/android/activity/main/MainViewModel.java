/*
 * Sends the user-info request to the Api service and reports the outcome through the RequestImpl
 * it is given. The caller never touches the Rx chain.
 */
package com.telribex.android.activity.main;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * Fetches the logged-in user for the tab host.
 */
public class MainViewModel extends RxViewModel {

    void getUserInfo(RequestImpl requestImpl) {
        // The response bean goes to onSuccess as it arrives, without any check of its content, and
        // an error in the request goes to onFailed. The resulting Disposable is handed to
        // addSubscribe from RxViewModel.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseUserInfo>() {
                    @Override
                    public void accept(ResponseUserInfo responseUserInfo) throws Exception {
                        requestImpl.onSuccess(responseUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                }));
    }
}
