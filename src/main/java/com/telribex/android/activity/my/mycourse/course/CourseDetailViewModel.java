/*
 * Holds the server calls behind a course detail screen: course directory, IM user signature,
 * live-course details, small-course info, handout link and download-record upload. Each call goes
 * through the Retrofit Api service, is composed with RxUtil.rxSchedulerHelper and reports to a
 * RequestImpl callback. The fetch calls pass their Disposable to the inherited addSubscribe. An
 * overload of getCourseClassList flattens the directory response into a single list of header
 * entries and lesson entries for display.
 */
package com.telribex.android.activity.my.mycourse.course;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.CourseClassBean;
import com.telribex.android.bean.ResponseCourseClassListInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import lib.beebird.util.log.LogSvr;

import okhttp3.RequestBody;

public class CourseDetailViewModel extends RxViewModel {

    /**
     * 获取课程目录
     */
    void getCourseClassList(RequestImpl callback, String courseId) {
        // The Disposable is kept in a local variable so it can be passed to addSubscribe below.
        Disposable disposable = RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseClassDetail(courseId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseClassListInfo>() {
                    @Override
                    public void accept(ResponseCourseClassListInfo object) throws Exception {
                        callback.onSuccess(object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Appends to the given list and never clears it, so passing a non-empty list keeps its old
     * entries in front. Returns null and leaves the list untouched when data is null; otherwise it
     * returns the same list. Example: two directories with three lessons each, plus one lesson
     * outside any directory, give 9 entries: header, 3 lessons, header, 3 lessons, lone lesson.
     */
    List<CourseClassBean> getCourseClassList(List<CourseClassBean> mCourseClassList, ResponseCourseClassListInfo.DataBean data) {
        if (data == null) {
            return null;
        }
        List<ResponseCourseClassListInfo.DataBean.DirListBean> dirList = data.dirList;
        if (dirList != null && dirList.size() > 0) {
            for (int i = 0; i < dirList.size(); i++) {
                ResponseCourseClassListInfo.DataBean.DirListBean dirListBean = dirList.get(i);
                // Each directory becomes a header entry that sets only titleName and titleId,
                // placed directly before that directory's lessons.
                CourseClassBean courseClassBean = new CourseClassBean();
                courseClassBean.titleName = dirListBean.name;
                courseClassBean.titleId = dirListBean.id;
                mCourseClassList.add(courseClassBean);
                List<CourseClassBean> hourList = dirListBean.hourList;
                if (hourList != null && hourList.size() > 0) {
                    mCourseClassList.addAll(hourList);
                }
            }
        }
        // Lessons that belong to no directory come after all directories and their lessons.
        List<CourseClassBean> hourList = data.hourList;
        if (hourList != null && hourList.size() > 0) {
            mCourseClassList.addAll(hourList);
        }
        // Logs the size of the whole list, which includes any entries the caller passed in.
        LogSvr.i("CourseDetailActivity", "the total size of CourseClassList-->" + mCourseClassList.size());
        return mCourseClassList;
    }


    /**
     * 获取IM用户签名
     */
    void getIMUserSign(int course_id, RequestImpl requestImpl) {
        // The signature request is keyed by course id and forwards the bean or the error
        // unchanged.
        addSubscribe(RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getIMUserSign(course_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> requestImpl.onSuccess(bean), throwable -> requestImpl.onFailed(throwable)));
    }


    /**
     * 获取直播课详情
     */
    void getLiveDetail(int course_id, RequestImpl requestImpl) {
        addSubscribe(RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseLiveDetail(course_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestImpl::onSuccess, requestImpl::onFailed));
    }


    /**
     * 获取小灶课信息
     */
    void userLoginSmallCourse(int course_id, RequestImpl requestImpl) {
        addSubscribe(RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getSmallCourseInfo(course_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestImpl::onSuccess, requestImpl::onFailed));
    }


    /**
     * 获取课程讲义
     */
    void getHandOutsUrl(int course_id, RequestImpl requestImpl) {
        addSubscribe(RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseHandout(course_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(requestImpl::onSuccess, requestImpl::onFailed));
    }


    /**
     * 上传下载记录
     */
    void userDownloadUpload(RequestBody body, RequestImpl requestImpl) {
        // The request body is built by the caller and sent as is. Success or failure goes straight
        // to requestImpl.
        RetrofitManager
                .getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .userDownloadUpload(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> requestImpl.onSuccess(bean), throwable -> requestImpl.onFailed(throwable));
    }
}
