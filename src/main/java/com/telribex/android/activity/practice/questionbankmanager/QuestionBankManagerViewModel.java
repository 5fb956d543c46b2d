/*
 * Sends the three category requests of the question bank screen: load all categories, add one and
 * delete one. Each method builds a request on the Api service from RetrofitManager and passes it
 * through RxUtil.rxSchedulerHelper. It then forwards the result to the caller's RequestImpl
 * through onSuccess, or the error through onFailed. Every subscription is handed to addSubscribe
 * from RxViewModel, so the base class holds the active requests for this model. The methods keep
 * no state of their own between calls.
 */
package com.telribex.android.activity.practice.questionbankmanager;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.QuestionCategorysBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class QuestionBankManagerViewModel extends RxViewModel {

    /**
     * Loads the full category tree. onSuccess receives a QuestionCategorysBean, which the activity
     * casts back.
     */
    void getCategorys(RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).getCategorys().
                compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<QuestionCategorysBean>() {
                    @Override
                    public void accept(QuestionCategorysBean questionCategorysBean) throws Exception {
                        listener.onSuccess(questionCategorysBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));

    }

    /**
     * Asks the server to add the category with this id to the user's selection. The response body
     * is passed on as a plain Object, and the activity only uses the fact that it arrived.
     */
    void addCategorys(int id, RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).addCategorys(id).
                compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.onSuccess(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));

    }

    /**
     * Asks the server to remove the category with this id from the user's selection. As with
     * addCategorys, only success or failure matters to the caller.
     */
    void deleteCategorys(int id, RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class).deleteCategorys(id).
                compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.onSuccess(o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                }));

    }
}
