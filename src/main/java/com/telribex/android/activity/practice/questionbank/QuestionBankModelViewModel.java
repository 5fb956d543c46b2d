/*
 * Fetches the tags of a category through the Retrofit Api service and reports the result to a
 * RequestImpl callback.
 */
package com.telribex.android.activity.practice.questionbank;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.TagsBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class QuestionBankModelViewModel extends RxViewModel {
    /**
     * The request is composed with RxUtil.rxSchedulerHelper, and its subscription is passed to
     * addSubscribe. The TagsBean goes to onSuccess and an error goes to onFailed. Callers receive
     * the success result as an Object and cast it back to TagsBean themselves.
     */
    void getTags(int categoryId, final RequestImpl listener) {
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).
                getApiService(Api.class).getTags(categoryId).
                compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TagsBean>() {
                               @Override
                               public void accept(TagsBean response) throws Exception {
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
