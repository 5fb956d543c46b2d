/*
 * Network calls for the exercise-taking screen: loading a question list in two variants, loading
 * one question, submitting answers with or without an id, toggling a favourite and fetching the
 * graded report. Every method follows one pattern: it gets the Api service from the
 * RetrofitManager singleton, calls one endpoint and applies RxUtil.rxSchedulerHelper. It then
 * subscribes with two consumers that forward the response to listener.onSuccess or the throwable
 * to listener.onFailed, and hands the subscription to addSubscribe from RxViewModel. The listener
 * receives the response as Object, so callers must cast it to the type named in the matching
 * consumer.
 */
package com.telribex.android.activity.practice;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestCommitAnswerBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseCheckReportInfo;
import com.telribex.android.bean.ResponseCommitAnswerInfo;
import com.telribex.android.bean.ResponseExercisesDetailInfo;
import com.telribex.android.bean.ResponseExercisesListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class DoExercisesViewModel extends RxViewModel {

    /**
     * 获取试题列表
     * exercisesId	科目id
     * courseId     科目id（如果是练习传exercisesId，如果是模考传科目id）
     * sheetId 试题类型[2, 4]（2:模考,4:练习）
     * type        curriculum
     */
    void getExercisesList(final RequestImpl listener, String exercisesId, String courseId, String sheetId, String type) {
        // The endpoint takes its arguments in a different order from this method's parameters:
        // type, sheetId, courseId, exercisesId, then the fixed value 1. Reordering the parameters
        // here changes which value is sent in which slot.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getExercisesList(type, sheetId, courseId, exercisesId, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseExercisesListInfo>() {
                    @Override
                    public void accept(ResponseExercisesListInfo responseExercisesListInfo) throws Exception {
                        listener.onSuccess(responseExercisesListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error signalled by the request chain is delivered here instead of
                        // being thrown to the caller.
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 获取试题列表
     * exercisesId	科目id
     * courseId     科目id（如果是练习传exercisesId，如果是模考传科目id）
     * sheetId 试题类型[2, 4]（2:模考,4:练习）
     */
    void getExercisesListNewPractice(final RequestImpl listener, String exercisesId,String courseId,String sheetId){
        // Same as getExercisesList but without type; the endpoint takes sheetId, courseId,
        // exercisesId and the fixed 1, in that order.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getExercisesListNewPractice(sheetId,courseId,exercisesId,1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseExercisesListInfo>() {
                    @Override
                    public void accept(ResponseExercisesListInfo responseExercisesListInfo) throws Exception {
                        listener.onSuccess(responseExercisesListInfo);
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
    void getExercisesDetail(final RequestImpl listener, String exercisesId, String sheetId) {
        // The question id comes first, then sheetId, then the fixed 1.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getExercisesDetailInfo(exercisesId, sheetId, 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseExercisesDetailInfo>() {
                    @Override
                    public void accept(ResponseExercisesDetailInfo responseGetExercisesDetailInfo) throws Exception {
                        listener.onSuccess(responseGetExercisesDetailInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 提交试卷答案
     *
     * @param requestCommitAnswerBody 请求体
     * @param shiJuanId               试卷ID（模考试卷ID exercises.id、练习默认传穿0）
     */
    void commitAnswer(final RequestImpl listener, RequestCommitAnswerBody requestCommitAnswerBody, int shiJuanId) {

        // shiJuanId goes before the body; per the doc above, practice submissions pass 0.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .commitAnswer(shiJuanId, requestCommitAnswerBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCommitAnswerInfo>() {
                    @Override
                    public void accept(ResponseCommitAnswerInfo responseGetCommitExercisesInfo) throws Exception {
                        listener.onSuccess(responseGetCommitExercisesInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * 提交试卷答案
     *
     * @param requestCommitAnswerBody 请求体
     */
    void commitAnswerNoSheetId(final RequestImpl listener, RequestCommitAnswerBody requestCommitAnswerBody) {

        // A separate endpoint that takes only the body, used for submissions that carry no id.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .commitAnswerNoSheetId(requestCommitAnswerBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCommitAnswerInfo>() {
                    @Override
                    public void accept(ResponseCommitAnswerInfo responseGetCommitExercisesInfo) throws Exception {
                        listener.onSuccess(responseGetCommitExercisesInfo);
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
        // One call both collects and un-collects, per the doc above; the reply is a plain Response
        // with no typed payload.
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
     * 获取试题批改详情
     */
    void getCheckReportInfo(final RequestImpl listener, String sheetId) {
        // Same endpoint and forwarding as CheckReportViewModel.getCheckReportInfo.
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
