/*
 * Makes the network calls for the course signup screen: course info, login status, favouriting,
 * user info, free enrolment and course detail. Each one gets the Api service from RetrofitManager,
 * applies RxUtil's scheduler transform and forwards the result to the RequestImpl's onSuccess or
 * onFailed, so callers must cast the Object they receive. getCoursePlanList works without a
 * network call: it flattens the chapter tree from a detail response into one list for display.
 */
package com.telribex.android.activity.course.apply;

import com.telribex.android.Api;
import com.telribex.android.MyApplication;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.base.RxViewModel;
import com.telribex.android.bean.CoursePlanBean;
import com.telribex.android.bean.RequestPayBody;
import com.telribex.android.bean.Response;
import com.telribex.android.bean.ResponseCourseApplyInfo;
import com.telribex.android.bean.ResponseLoginStatusInfo;
import com.telribex.android.bean.ResponseUserInfo;
import com.telribex.android.httplib.RetrofitManager;
import com.telribex.android.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.util.log.LogSvr;

public class CourseApplyViewModel extends RxViewModel {

    /**
     * 获取数据
     *
     * @param id
     */
    void getCourseList(RequestImpl listener, String id) {
        // Takes the id as a string and returns the same response type as getCourseDetails, which
        // takes an int.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseApplyInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseApplyInfo>() {
                    @Override
                    public void accept(ResponseCourseApplyInfo responseCourseApplyInfo) throws Exception {
                        listener.onSuccess(responseCourseApplyInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * Needs no argument; the listener receives the login status response.
     */
    void getLoginStatus(RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getLoginStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseLoginStatusInfo>() {
                    @Override
                    public void accept(ResponseLoginStatusInfo responseLoginStatusInfo) throws Exception {
                        listener.onSuccess(responseLoginStatusInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * The listener gets only the generic Response wrapper, without course data.
     */
    void collectCourse(RequestImpl listener, String courseId) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .collectCourse(courseId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    void getUserInfo(RequestImpl listener) {
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseUserInfo>() {
                    @Override
                    public void accept(ResponseUserInfo responseUserInfo) throws Exception {
                        listener.onSuccess(responseUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * The pay body is sent as the caller built it; nothing here checks or changes it.
     */
    void requestFreePay(RequestImpl listener,RequestPayBody payBody) {
        RetrofitManager.getInstance(MyApplication.getInstance()).getApiService(Api.class)
                .freePay(payBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        listener.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取课程详情
     */
    void getCourseDetails(int courseId, RequestImpl listener) {
        // Unlike the other calls, the listener comes after the id in the parameter list.
        RetrofitManager.getInstance(MyApplication.getInstance())
                .getApiService(Api.class)
                .getCourseDetail(courseId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseCourseApplyInfo>() {
                    @Override
                    public void accept(ResponseCourseApplyInfo responseCourseApplyInfo) throws Exception {
                        listener.onSuccess(responseCourseApplyInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFailed(throwable);
                    }
                });
    }

    /**
     * 获取课程章节列表
     * @param bean
     * @return
     */
    List<CoursePlanBean> getCoursePlanList(ResponseCourseApplyInfo.DataBean.HoursBean bean) {
        // Never returns null: a null bean gives an empty list.
        List<CoursePlanBean> hourList = new ArrayList<>();
        if (bean != null) {
            //获取课程章节列表
            List<ResponseCourseApplyInfo.DataBean.HoursBean.DirListBean> dirList = bean.dirList;

            if (dirList != null && dirList.size() > 0) {
                // Each chapter adds a header entry carrying only its name and id, followed
                // directly by its own lessons, so the order matches the tree. For example, chapter
                // A with lessons a1 and a2, chapter B with none, and one loose lesson l give [A,
                // a1, a2, B, l].
                for (int i = 0; i < dirList.size(); i++) {
                    ResponseCourseApplyInfo.DataBean.HoursBean.DirListBean data = dirList.get(i);
                    //填充目录的实体类
                    CoursePlanBean coursePlanBean = new CoursePlanBean();
                    coursePlanBean.titleName = data.name;
                    coursePlanBean.titleId = data.id;
                    hourList.add(coursePlanBean);

                    //填充小节的实体类
                    List<CoursePlanBean> hourListBeans = data.hourList;
                    // A chapter with no lessons still keeps its header entry.
                    if (hourListBeans != null && hourListBeans.size() > 0) {
                        hourList.addAll(hourListBeans);
                    }
                }
            }

            //直接挂在课程下、不属于任何章节的小节
            List<CoursePlanBean> list = bean.hourList;
            // Lessons attached straight to the course come after all chapters.
            if (list != null && list.size() > 0) {
                hourList.addAll(list);
            }


            // Logs the number of chapters, which is 2 in the example above and not the 5 entries
            // returned.
            LogSvr.i("CourseApplyActivity", "the total size of hourList-->" + (dirList != null ? dirList.size() : 0));

        }

        return hourList;
    }
}
