/*
 * Requests one page of a course's comments through the app's Retrofit service. It hands the parsed
 * response, or the error, to the caller's RequestImpl.
 */
package com.telribex.android.activity.course.apply;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.ResponseCommentListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CommentViewModel extends RxViewModel {

    /**
     * 	获取点播课评论
     *
     * @param courseId
     * @param page
     */
    void getCommentList(RequestImpl listener,String courseId, String page) {
        // courseId and page are passed to the endpoint as strings, unchanged. The subscription
        // result is not stored, so nothing here cancels the request.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCommentList(courseId, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCommentListInfo>() {
                    @Override
                    public void accept(ResponseCommentListInfo responseCommentListInfo) throws Exception {
                        // The listener receives the response as an Object and must cast it back to
                        // ResponseCommentListInfo.
                        listener.onSuccess(responseCommentListInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error from the chain goes to onFailed, and nothing is retried.
                        listener.onFailed(throwable);
                    }
                });
    }
}
