/*
 * Wraps the three network calls of the answer sheet: two ways to submit answers and one to load an
 * earlier report. Each call gets the Api service from RetrofitManager, applies RxUtil's scheduler
 * helper, and registers its subscription with addSubscribe. Results go to the listener's
 * onSuccess, which the activity casts to the response type, and errors go to onFailed.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCommitAnswerInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class AnswerSheetViewModel extends RxViewModel {

    /**
     * Sends the body against an existing sheet_id; the activity calls this only when sheet_id is
     * nonzero, after filtering the entries.
     */
    void commitAnswer(RequestImpl listener, RequestCommitAnswerBody commitAnswerBody, int sheet_id) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).commitAnswer(sheet_id, commitAnswerBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCommitAnswerInfo>() {
                    @Override
                    public void accept(ResponseCommitAnswerInfo result) throws Exception {
                        listener.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * Sends the body without a sheet id; the activity uses this when sheet_id is zero.
     */
    void commitAnswerNoSheetId(RequestImpl listener, RequestCommitAnswerBody commitAnswerBody) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).commitAnswerNoSheetId(commitAnswerBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCommitAnswerInfo>() {
                    @Override
                    public void accept(ResponseCommitAnswerInfo result) throws Exception {
                        listener.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * Loads the report for a sheet; the activity reads its answer list to rebuild the cells.
     */
    void getCheckReportInfo(RequestImpl listener, String sheet_id) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).getCheckReportInfo(sheet_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCheckReportInfo>() {
                    @Override
                    public void accept(ResponseCheckReportInfo result) throws Exception {
                        listener.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

}
