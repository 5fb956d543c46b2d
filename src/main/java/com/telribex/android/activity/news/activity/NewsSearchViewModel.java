/*
 * Posts a prebuilt JSON request body to the news-list endpoint and reports the outcome through a
 * RequestImpl listener. The call is composed with RxUtil.rxSchedulerHelper before subscribing. A
 * NewsBean goes to onSuccess as an Object and a Throwable goes to onFailed. The caller fills the
 * body, including the keyword and the paging id that SearchNewsActivity puts in it.
 */
package com.telribex.android.activity.news.activity;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class NewsSearchViewModel extends RxViewModel {

    /**
     * The method does not inspect or change the body, so paging and keyword rules live entirely in
     * the caller.
     */
    void searchNewsList(RequestBody body, RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getNewsList(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<NewsBean>() {
                               @Override
                               public void accept(NewsBean bean) throws Exception {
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
