/*
 * Fetches the graded report for one answer sheet for CheckReportActivity. The request goes through
 * the shared Retrofit service, and the result or error is handed to the given RequestImpl. The
 * subscription is registered with the RxViewModel base through addSubscribe.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CheckReportViewModel extends RxViewModel {

    /**
     * 获取试题批改详情
     */
    void getCheckReportInfo(final RequestImpl listener, String sheetId) {
        // The response is passed on as is, and CheckReportActivity casts it back to
        // ResponseCheckReportInfo.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCheckReportInfo(sheetId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCheckReportInfo>() {
                    @Override
                    public void accept(ResponseCheckReportInfo responseGetCheckReportExercisesInfo) throws Exception {
                        listener.onSuccess(responseGetCheckReportExercisesInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }
}
