/*
 * Wraps the two network calls behind the collected-exercises list. Each method gets the Api
 * service from RetrofitManager and applies RxUtil.rxSchedulerHelper. It then sends a result to the
 * listener's onSuccess or an error to its onFailed. The subscription is handed to addSubscribe.
 */
package com.telribex.android.activity.my.mycollect;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestCancelCollectExercisesBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseCollectExercisesInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CollectExercisesViewModel extends RxViewModel {

    /**
     * The page arrives as a string from the fragment, and the second request argument is always
     * "1".
     */
    void getCollectExerciseList(RequestImpl listener, String page) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getCollectExercisesList(page, "1")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCollectExercisesInfo>() {
                    @Override
                    public void accept(ResponseCollectExercisesInfo response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

    /**
     * The body carries the parallel course, questionnaire and question id lists built by the
     * fragment.
     */
    void cancelCollectExercise(RequestImpl listener, RequestCancelCollectExercisesBody body) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .cancelCollectExerciseMore(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));
    }

}
