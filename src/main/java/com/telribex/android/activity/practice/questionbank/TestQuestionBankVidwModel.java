/*
 * Fetches the questionnaires of a category through the Retrofit Api service and reports the result
 * to a RequestImpl callback.
 */
package com.telribex.android.activity.practice.questionbank;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.QuestionnairesBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class TestQuestionBankVidwModel extends RxViewModel {
    /**
     * Runs the request through RxUtil.rxSchedulerHelper and hands the subscription to
     * addSubscribe. The QuestionnairesBean reaches onSuccess as an Object for the caller to cast,
     * and any error reaches onFailed.
     */
    void getQuestionnaires(int categoryId, final RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).
                getApiService(Api.class).getQuestionnaires(categoryId).
                compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<QuestionnairesBean>() {
                               @Override
                               public void accept(QuestionnairesBean response) throws Exception {
                                   listener.onSuccess(response);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFailed(throwable);
                            }
                        }));
    }
}
