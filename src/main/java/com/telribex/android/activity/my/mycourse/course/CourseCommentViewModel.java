/*
 * Sends one course comment (course id, content and star, all as strings) to the server through the
 * Retrofit Api service and relays the outcome to the given RequestImpl.
 */
package com.telribex.android.activity.my.mycourse.course;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.Response;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

/**
 * 课程评论
 */
public class CourseCommentViewModel extends RxViewModel {

    /**
     * 添加课程评论
     * @param requestImpl requestImpl
     * @param courseId 课程id
     * @param content 内容
     * @param star 星级
     */
    void addComment(RequestImpl requestImpl, String courseId, String content, String star) {
        // Scheduling is applied by RxUtil.rxSchedulerHelper before subscribing, and the callbacks
        // run where that composition delivers them.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .addCourseComment(courseId,content,star)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response object) throws Exception {
                        // The raw Response is passed through unchecked, so the caller decides what
                        // counts as success.
                        requestImpl.onSuccess(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing errors arrive here as a Throwable and go straight to
                        // onFailed.
                        requestImpl.onFailed(throwable);
                    }
                });
    }
}
