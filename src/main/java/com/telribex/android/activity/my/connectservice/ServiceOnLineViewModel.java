/*
 * Fetches the customer-service question list from the Retrofit Api service and reports the outcome
 * through a RequestImpl callback. The request runs through RxUtil.rxSchedulerHelper before
 * subscribing, and the response object goes to the caller unchanged.
 */
package com.telribex.android.activity.my.connectservice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseServerQuestionListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ServiceOnLineViewModel extends RxViewModel {

    /**
     * Package-private, for the screens in this package; the listener gets the raw
     * ResponseServerQuestionListInfo and must cast it.
     */
    void getServerQuestionList(RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getServerQuestionList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseServerQuestionListInfo>() {
                    @Override
                    public void accept(ResponseServerQuestionListInfo responseServerQuestionListInfo) throws Exception {
                        listener.onSuccess(responseServerQuestionListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }
}
