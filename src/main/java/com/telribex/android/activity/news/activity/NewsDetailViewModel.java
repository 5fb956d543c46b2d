/*
 * Fetches one news item's detail by id through the Retrofit API service and reports the result to
 * a caller-supplied RequestImpl listener. The call is composed with RxUtil.rxSchedulerHelper
 * before subscribing. Success values go to onSuccess and errors go to onFailed.
 */
package com.telribex.android.activity.news.activity;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.NewsDetailBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class NewsDetailViewModel extends RxViewModel {

    void searchNewsList(int id, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getNewsDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<NewsDetailBean>() {
                               @Override
                               public void accept(NewsDetailBean bean) throws Exception {
                                   // The bean travels as Object, so the caller has to cast it back
                                   // to NewsDetailBean.
                                   listener.onSuccess(bean);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFailed(throwable);
                            }
                        });
    }
}
