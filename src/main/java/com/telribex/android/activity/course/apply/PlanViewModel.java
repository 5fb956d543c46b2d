/*
 * Provides the four server calls PlanFragment needs, all built the same way. Each gets the Api
 * service from RetrofitManager, applies RxUtil's scheduler helper, and passes the result bean or
 * the error to the given RequestImpl. The calls are independent of one another; any ordering, such
 * as user sign before live detail, is done by the caller, which also checks errCode and data.
 */
package com.telribex.android.activity.course.apply;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.AuditionBean;
import com.telribex.android.bean.CourseLiveDetailBean;
import com.telribex.android.bean.IMUserSignBean;
import com.telribex.android.bean.SmallCourseUserBean;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

public class PlanViewModel extends RxViewModel {
    void getFreeCourseUrl(int courseId, RequestImpl requestImpl){
        // Queries the free-course video URL for courseId; the AuditionBean is passed on unchanged
        // and null checks are left to the caller.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .queryFreeCourseUrl(courseId)
                .compose(RxUtil.<AuditionBean>rxSchedulerHelper())
                .subscribe(audition -> {
                    requestImpl.onSuccess(audition);
                },error -> {
                    requestImpl.onFailed(error);
                });
    }

    /**
     * 获取IM接口的usersign
     * @param userID
     * @param requestImpl
     */
    void getIMUserSign(int userID, RequestImpl requestImpl){
        // Takes a user id rather than a course id; the bean is returned with its errCode for the
        // caller to check.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getIMUserSign(userID)
                .compose(RxUtil.<IMUserSignBean>rxSchedulerHelper())
                .subscribe(imUserSignBean -> {
                    requestImpl.onSuccess(imUserSignBean);
                },throwable -> {
                    requestImpl.onFailed(throwable);
                });
    }

    void getLiveDetail(int liveId,RequestImpl requestImpl){
        // Fetches the live detail whose state decides which live screen opens.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getCourseLiveDetail(liveId)
                .compose(RxUtil.<CourseLiveDetailBean>rxSchedulerHelper())
                .subscribe(courseLiveDetailBean -> {
                    requestImpl.onSuccess(courseLiveDetailBean);
                },throwable -> {
                    requestImpl.onFailed(throwable);
                });
    }

    /**
     * 跳转到小班课信息
     * @param smallCourseID
     * @param requestImpl
     */
    void userLoginSmallCourse(int smallCourseID, RequestImpl requestImpl){
        // Fetches the room login data for a small course.
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .getSmallCourseInfo(smallCourseID)
                .compose(RxUtil.<SmallCourseUserBean>rxSchedulerHelper())
                .subscribe(smallCourseUserBean -> {
                    requestImpl.onSuccess(smallCourseUserBean);
                },throwable -> {
                    requestImpl.onFailed(throwable);
                });
    }
}
