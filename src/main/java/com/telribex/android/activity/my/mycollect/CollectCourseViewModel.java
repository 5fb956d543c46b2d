/*
 * Wraps the two favorite-course endpoints: fetching one page of the list and removing several
 * courses at once. Each call gets the Api service from RetrofitManager and applies
 * RxUtil.rxSchedulerHelper. It registers the subscription through addSubscribe and then passes the
 * response to requestImpl.onSuccess or the error to requestImpl.onFailed.
 */
package com.telribex.android.activity.my.mycollect;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.RequestCancelCollectCourseBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseCollectCourseInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CollectCourseViewModel extends RxViewModel {
    //获取收藏课程列表
    void getCollectCourseList(RequestImpl requestImpl, String page) {
        // The page number arrives as a string from the fragment, and the second argument is always
        // the fixed string "1".
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getCollectCourseList(page, "1")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCollectCourseInfo>() {
                    @Override
                    public void accept(ResponseCollectCourseInfo responseCollectCourseInfo) throws Exception {
                        // The typed response is passed on as an Object, so the caller must cast it
                        // back.
                        requestImpl.onSuccess(responseCollectCourseInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                }));
    }

    //取消收藏
    void cancelCollectCourse(RequestImpl requestImpl, RequestCancelCollectCourseBody body) {
        // The body holds the course ids collected by the fragment, and the plain Response is
        // forwarded unchanged.
        addSubscribe(RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .cancelCollectCourseMore(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        requestImpl.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestImpl.onFailed(throwable);
                    }
                }));
    }
}
