/*
 * Fetches the month-card info from the API service that RetrofitManager builds and hands the
 * outcome to a RequestImpl callback. The request runs through RxUtil's shared scheduler transform.
 * Each emitted ResponseMonthCardInfo goes to onSuccess, and any error goes to onFailed.
 */
package com.telribex.android.activity.course.monthcard;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseMonthCardInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class MonthCardViewModel extends RxViewModel {

    /**
     * Callers get the result only through the listener: onSuccess receives the
     * ResponseMonthCardInfo object, and onFailed receives the Throwable unchanged.
     */
    void getMonthCardInfo(RequestImpl listener){
                RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                        .getMonthCardInfo()
                        .compose(RxUtil.<ResponseMonthCardInfo>rxSchedulerHelper()).subscribe(new Consumer<ResponseMonthCardInfo>() {
                            @Override
                            public void accept(ResponseMonthCardInfo responseMonthCardInfo) throws Exception {
                                 listener.onSuccess(responseMonthCardInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                  listener.onFailed(throwable);
                            }
                        });
    }
}
