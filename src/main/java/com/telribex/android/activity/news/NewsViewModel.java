/*
 * Runs the news-list and banner requests through the Retrofit API service and hands each outcome
 * to the caller's RequestImpl. Both methods apply RxUtil.rxSchedulerHelper to the stream before
 * subscribing. A response is passed to onSuccess and an error to onFailed, so the fragment never
 * touches the Rx types.
 */
package com.telribex.android.activity.news;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.NewsBean;
import com.telribex.android.bean.ResponseBannerInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class NewsViewModel extends RxViewModel {


    /**
     * Posts the JSON body the caller built; the response arrives as a NewsBean, and the caller
     * casts it back from Object.
     */
    void getNewsList(RequestBody requestBody, RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getNewsList(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<NewsBean>() {
                    @Override
                    public void accept(NewsBean newsBean) throws Exception {
                        requestImpl.onSuccess(newsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

    /**
     * Takes no request body; the response is passed on as a ResponseBannerInfo for the caller to
     * cast.
     */
    void getBannerInfo(RequestImpl requestImpl) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getBannerInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBannerInfo>() {
                    @Override
                    public void accept(ResponseBannerInfo responseBannerInfo) throws Exception {
                        requestImpl.onSuccess(responseBannerInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                });
    }

}
