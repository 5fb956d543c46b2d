/*
 * Issues course-list requests for SearchActivity; the activity builds the query map and works out
 * paging, and this class only runs the call and forwards the outcome.
 */
package com.telribex.android.activity.course.serarch;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseCourseListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class SearchViewModel extends RxViewModel {
    /**
     * Fetches one page of courses with map as the query parameters. The ResponseCourseListInfo or
     * the error goes to listener. The Disposable is passed to addSubscribe.
     */
    void getCourseList(RequestImpl listener, Map<String, String> map) {
        addSubscribe(RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseListInfo>() {
                    @Override
                    public void accept(ResponseCourseListInfo responseCourseListInfo) throws Exception {
                        // The response reaches the listener as an Object, and SearchActivity casts
                        // it back.
                        listener.onSuccess(responseCourseListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is passed on unchanged, and SearchActivity's failure handler
                        // resets the refresh state.
                        listener.onFailed(throwable);
                    }
                }));
    }
}
