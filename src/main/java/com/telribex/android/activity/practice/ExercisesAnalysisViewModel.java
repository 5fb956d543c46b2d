/*
 * Network calls for the exercise-analysis screen: the analysis for a sheet, the analysis-style
 * detail of one question, toggling a favourite, and three payment requests. Each method gets the
 * Api service from the RetrofitManager singleton, calls one endpoint and applies
 * RxUtil.rxSchedulerHelper. It then subscribes with consumers that pass the response to
 * listener.onSuccess or the throwable to listener.onFailed, and addSubscribe registers the
 * subscription with RxViewModel. The three payment calls all take a RequestPayBody but return
 * different types, so callers must cast according to the method they invoked.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseAliPayInfo;
import com.telribex.android.bean.ResponseExercisesAnalysisInfo;
import com.telribex.android.bean.ResponseWeChatPayInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ExercisesAnalysisViewModel extends RxViewModel {

    /**
     * 获取试题解析详情
     */
    void getExercisesAnalysisInfo(final RequestImpl listener, String sheetId) {
        // Keyed by sheetId; getExercisesDetail below returns the same response type for a single
        // question id.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getExercisesAnalysisInfo(sheetId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseExercisesAnalysisInfo>() {
                    @Override
                    public void accept(ResponseExercisesAnalysisInfo responseExercisesAnalysisInfo) throws Exception {
                        listener.onSuccess(responseExercisesAnalysisInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 获取试题详情
     */
    void getExercisesDetail(final RequestImpl listener,String exid) {
        // Uses an analysis-specific detail endpoint, unlike
        // DoExercisesViewModel.getExercisesDetail, and needs no sheet id.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getExercisesDetailInfoForAnalysis(exid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseExercisesAnalysisInfo>() {
                    @Override
                    public void accept(ResponseExercisesAnalysisInfo responseExercisesAnalysisInfo) throws Exception {
                        listener.onSuccess(responseExercisesAnalysisInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }
    /**
     * 收藏试题/取消收藏
     */
    void collectExercises(final RequestImpl listener, String exercisesId, String courseId, String sheetId) {
        // Same endpoint and argument order as DoExercisesViewModel.collectExercises.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .collectExercises(exercisesId, courseId, sheetId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response responseCollectExercises) throws Exception {
                        listener.onSuccess(responseCollectExercises);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 申请AliPay
     */
    void requestAliPay(final RequestImpl listener, RequestPayBody body) {
        // Returns ResponseAliPayInfo, which callers cast back from the Object passed to onSuccess.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestAliPayInfo(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseAliPayInfo>() {
                    @Override
                    public void accept(ResponseAliPayInfo responseAliPayInfo) throws Exception {
                        listener.onSuccess(responseAliPayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 申请积分支付
     */
    void requestIntegralPay(final RequestImpl listener, RequestPayBody body) {
        // Only a base Response comes back, so a success here carries no payment payload.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestIntegralPay(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response responseAliPayInfo) throws Exception {
                        listener.onSuccess(responseAliPayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from the payment endpoints reach the caller only through
                        // onFailed.
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 申请WeiXinPay
     */
    void requestWeiXinPay(final RequestImpl listener, RequestPayBody body) {
        // Returns ResponseWeChatPayInfo; of the three payment calls, only requestIntegralPay
        // yields a plain Response.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .requestWeiXinPay(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseWeChatPayInfo>() {
                    @Override
                    public void accept(ResponseWeChatPayInfo responseWeChatPayInfo) throws Exception {
                        listener.onSuccess(responseWeChatPayInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }
}
