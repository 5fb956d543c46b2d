/*
 * Wraps two API calls for the practice screens, the paged course practice list and the report for
 * an answer sheet. Each call is composed with RxUtil.rxSchedulerHelper and reports through a
 * RequestImpl. On success the parsed response object is handed to onSuccess as is, so callers cast
 * it to the expected response type; any error goes to onFailed.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCoursePracticeListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class PracticeViewModel extends RxViewModel {

    /**
     * The page is sent as a string and the second argument is always 1. This subscription is
     * registered with addSubscribe.
     */
    void getCoursePracticeList(RequestImpl requestImpl, String page) {
        // PracticeFragment passes a page it has already chosen through its refresh or load-more
        // logic; this method keeps no page state.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCoursePracticeList(page, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCoursePracticeListInfo>() {
                    @Override
                    public void accept(ResponseCoursePracticeListInfo lessonDetailInfo) throws Exception {
                        // The response is delivered as an Object, and PracticeFragment.loadData
                        // casts it back to ResponseCoursePracticeListInfo.
                        requestImpl.onSuccess(lessonDetailInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                }));
    }

    /**
     * Loads the report for one answer sheet id. It follows the same callback pattern but is not
     * registered with addSubscribe.
     */
    void getCheckReportInfo(RequestImpl requestImpl, String sheetId) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCheckReportInfo(sheetId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCheckReportInfo>() {
                    @Override
                    public void accept(ResponseCheckReportInfo lessonDetailInfo) throws Exception {
                        // Callers receive this as an Object and must cast it to
                        // ResponseCheckReportInfo.
                        requestImpl.onSuccess(lessonDetailInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }
}
