/*
 * Requests one month of classes for CourseCalendarActivity. It calls the Api getMonthClass
 * endpoint with the caller's time value, applies RxUtil's scheduler transformer, and passes the
 * response to onSuccess or the error to onFailed.
 */
package com.telribex.android.activity.my.mycourse.course;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseMonthClassInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CourseCalendarViewModel extends RxViewModel {
    void getMonthCardInfo(RequestImpl requestImpl, String time) {
        // The time string is sent unchanged (the activity passes the converted first day of the
        // month), and the result reaches the caller only through requestImpl.
        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getMonthClass(time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseMonthClassInfo>() {
                    @Override
                    public void accept(ResponseMonthClassInfo responseMonthCardsInfo) throws Exception {
                        requestImpl.onSuccess(responseMonthCardsInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }
}
