/*
 * Shows a calendar of the user's classes and, below it, the classes of the selected day. When the
 * month changes, the activity fetches that month once through CourseCalendarViewModel and caches
 * it in mMonClassList. Each fetch rebuilds the class-count marks for all cached months and fills
 * the day list if the selected day belongs to that month. Selecting a day looks it up in the
 * cached month named by shouldShowMonth. Tapping a class opens its course; its child views open or
 * download a handout PDF, play a video after an optional storage-permission request, or show a
 * check-in code dialog.
 */
package com.telribex.android.activity.my.mycourse.course;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telribex.android.Constants;
import com.telribex.android.R;
import com.telribex.android.activity.course.apply.CourseApplyActivity;
import com.telribex.android.activity.my.mycache.ClassVideoActivity;
import com.telribex.android.activity.my.pdf.PdfViewActivity;
import com.telribex.android.adapter.CourseCalendarAdapter;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.base.RequestImpl;
import com.telribex.android.bean.ResponseMonthClassInfo;
import com.telribex.android.databinding.ActivityCourseCalendarBinding;
import com.telribex.android.httplib.download.DownloadUtil;
import com.telribex.android.httplib.download.listener.DownloadListener;
import com.telribex.android.httplib.exception.FailException;
import com.telribex.android.httplib.utils.FileUtils;
import com.telribex.android.util.ApkIsHarmonyOS;
import com.telribex.android.util.Logger;
import com.telribex.android.util.SPUtils;
import com.telribex.android.util.TimeUtils;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.CodeDialog;
import com.telribex.android.view.calendar.Calendar;
import com.telribex.android.view.calendar.CalendarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.beebird.util.log.LogSvr;

import pub.devrel.easypermissions.EasyPermissions;

public class CourseCalendarActivity extends BaseActivity<ActivityCourseCalendarBinding, CourseCalendarViewModel> implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = CourseCalendarActivity.class.getSimpleName();

    private CourseCalendarAdapter mAdapter;
    /**
     * This is the same list instance handed to mAdapter, so it is changed in place with
     * clear/addAll followed by notifyDataSetChanged, and clicks index into it by adapter position.
     */
    private List<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean> mDayClassList;
    /**
     * Cache of the months fetched so far, appended in arrival order; onMonthChange skips the
     * request when a month with the same yyyyMM key is already here.
     */
    private List<ResponseMonthClassInfo.MonthClassBean> mMonClassList;

    // 上次显示的日期，该日期的课程列表
    private String shouldShowDay;

    /**
     * Month currently shown, as yyyyMM; it stays null until the first onMonthChange call, and
     * onDateSelected searches only the cached month with this key.
     */
    private String shouldShowMonth;

    // 申请存储权限的请求码
    public static final int PERMISSION_CODE = 10010;
    //存储课程:申请讲义或者点击二维码，均要获取该变量
    private ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean courseClass;

    private CodeDialog codeDialog;

    // 是否需要申请权限进行访问视频
    public boolean isRequestPermission;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_course_calendar;
    }

    @Override
    protected CourseCalendarViewModel getViewModel() {
        return new CourseCalendarViewModel();
    }

    @Override
    protected void initData() {
        // Both lists must exist before initViews passes mDayClassList to the adapter.
        mDayClassList = new ArrayList<>();
        mMonClassList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // 顶部标题
        binding.topBar.tvTitle.setText("课程日历");
        binding.topBar.tvRightText.setVisibility(View.GONE);

        // 显示当天数据，如果有数据的话
        mAdapter = new CourseCalendarAdapter(R.layout.item_of_course_calendar, mDayClassList);
        binding.rvCourseClass.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCourseClass.setAdapter(mAdapter);

        // 默认选中当天
        shouldShowDay = TimeUtils.dateToString(new Date(), "yyyyMMdd");
    }

    @Override
    protected void initListener() {
        // Needs mAdapter from initViews, so this must run after it; the activity itself receives
        // the date and month callbacks.
        binding.calendarView.setOnDateSelectedListener(this);
        binding.calendarView.setOnMonthChangeListener(this);

        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        // 点击课程日历，进入课程详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CourseApplyActivity.class);
                // The position indexes mDayClassList because the adapter shares that list.
                intent.putExtra("course_id", mDayClassList.get(position).getCourse_id());
                startActivity(intent);
            }
        });

        // 点击课程日历中的讲义、视频、二维码
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //存储课程:申请讲义或者点击二维码，均要获取该变量
                courseClass=mDayClassList.get(position);

                // Only these three child ids are handled; any other id sets courseClass and does
                // nothing else.
                switch (view.getId()) {
                    // 下载讲义
                    case R.id.ll_handout:
                        // An empty handout or video path makes the tap a no-op before any
                        // permission prompt.
                        if (TextUtils.isEmpty(courseClass.getHandouts())) {
                            return;
                        }
                        checkLoadHandoutsPermission(2);
                        break;

                    // 播放录播视频
                    case R.id.ll_video:
                        if (TextUtils.isEmpty(courseClass.getVideo_path())) {
                            return;
                        }
                        // The stored flag defaults to true, so only the first video tap without
                        // storage permission asks for it; checkLoadHandoutsPermission then stores
                        // false.
                        isRequestPermission = (boolean) SPUtils.getParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", true);
                        // On HarmonyOS the permission step is skipped and the player opens
                        // directly.
                        if (ApkIsHarmonyOS.isHarmonyOS()) {
                            LogSvr.i(TAG, "<--CourseCalendarActivity是鸿蒙系统-->");
                            toIntentPlayVideo();
                        } else {
                            LogSvr.i(TAG, "<--CourseCalendarActivity是Android系统-->");
                            checkLoadHandoutsPermission(1);
                        }
                        break;

                    // 查看签到二维码
                    case R.id.ll_code:
                        String address = courseClass.getAddress();
                        // Builds text of the form （course title/class title） for the dialog;
                        // getCourse() must return non-null here.
                        String courseInfo = "（" + courseClass.getCourse().getTitle() + "/" + courseClass.getTitle() + "）";
                        codeDialog = new CodeDialog(mContext, R.style.BottomDialog, address, courseInfo,courseClass.getEntrance_code());
                        codeDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Opens the player for courseClass, which a child click must already have set, always starting
     * at progress 0.
     */
    private void toIntentPlayVideo() {
        Intent intent = new Intent(mContext, ClassVideoActivity.class);
        intent.putExtra("url", courseClass.getLive_video_path());
        intent.putExtra("class_title", courseClass.getHour_sort());
        intent.putExtra("course_id", courseClass.getId());
        intent.putExtra("video_progress", 0);
        startActivity(intent);
    }

    // 日历控件状态改变
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        String year = String.valueOf(calendar.getYear());
        String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
        Logger.d(TAG, "year=" + year + "month=" + month + "day=" + day + "isClick=" + isClick);

        // A single-digit month or day is zero-padded, e.g. 3 becomes 03, giving yyyyMMdd to match
        // the getData() strings compared below.
        String currentDay = year + month + day;

        // 已经加载过该天的数据,直接返回
        if (shouldShowDay.equals(currentDay)) {
            return;
        } else {
            shouldShowDay = currentDay;
        }

        // The list is emptied first, so the size check below always shows the no-data hint;
        // showOneDayData hides it again when a matching day is found.
        mDayClassList.clear();
        mAdapter.notifyDataSetChanged();

        if (mDayClassList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }

        // Only the cached month keyed by shouldShowMonth is searched; if that month has not
        // arrived yet, the list stays empty until updateRedMark fills it.
        for (int i = 0; i < mMonClassList.size(); i++) {
            // 该LIST已经包含该月数据，直接填充数据即可
            if (mMonClassList.get(i).getMonth().equals(shouldShowMonth)) {
                for (int j = 0; j < mMonClassList.get(i).getList().size(); j++) {
                    String dayCalendar = mMonClassList.get(i).getList().get(j).getData();
                    if (shouldShowDay.equals(dayCalendar)) {
                        List<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean> classBeans = mMonClassList.get(i).getList().get(j).getList();
                        showOneDayData(classBeans);
                        return;
                    }
                }
            }
        }
    }

    // 日历月份改变
    @Override
    public void onMonthChange(int year, int month) {
        Logger.d(TAG, "year=" + year + "month=" + month);
        String yearStr = String.valueOf(year);
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        // yyyyMM
        shouldShowMonth = yearStr + monthStr;

        // The first day of the month, yyyyMM01, is converted by TimeUtils.stringToLong and sent as
        // the request's time parameter.
        String time = String.valueOf(TimeUtils.stringToLong(shouldShowMonth + "01"));
        // 遍历检测是否加载过该月
        for (int i = 0; i < mMonClassList.size(); i++) {
            if (mMonClassList.get(i).getMonth().equals(shouldShowMonth)) {
                // 已经加载过该月，直接返回
                return;
            }
        }

        // 没有加载过该月的课程，进行加载
        getOneMonth(time);
    }

    private void getOneMonth(String time) {
        viewModel.getMonthCardInfo(new RequestImpl() {
            @Override
            public void onSuccess(Object data) {
                ResponseMonthClassInfo responseMonthClassInfo = (ResponseMonthClassInfo) data;
                getOneMonthSuccess(responseMonthClassInfo);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // On failure nothing is added to the cache, so returning to this month sends the
                // request again.
                FailException.setThrowable(mContext, throwable);
            }
        }, time);
    }

    private void getOneMonthSuccess(ResponseMonthClassInfo responseMonthClassInfo) {
        // Appends the response's month, then rebuilds marks from every cached month.
        mMonClassList.add(responseMonthClassInfo.getList());
        updateRedMark();
    }

    // 更新日历的小红点
    private void updateRedMark() {
        // Marks are rebuilt from all cached months each time, so old marks are cleared first
        // rather than merged.
        binding.calendarView.clearSchemeDate();

        final Map<String, Calendar> map = new HashMap<>();

        for (int i = 0; i < mMonClassList.size(); i++) {
            for (int j = 0; j < mMonClassList.get(i).getList().size(); j++) {
                String day = mMonClassList.get(i).getList().get(j).getData();

                // 当前选中日期的课程列表
                if (shouldShowDay.equals(day)) {
                    List<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean> classBeans = mMonClassList.get(i).getList().get(j).getList();
                    showOneDayData(classBeans);
                }

                // 更新日历的小红点，标记文字为课程数量
                int year = Integer.valueOf(day.substring(0, 4));
                // getData() must be yyyyMMdd: characters 0-3 give the year, 4-5 the month and 6-7
                // the day, so "07" parses to 7; a shorter or non-numeric string throws.
                int month = Integer.valueOf(day.substring(4, 6));
                int date = Integer.valueOf(day.substring(6, 8));
                // The mark text is the day's class count, e.g. "2" for two classes.
                String schemeText = "" + mMonClassList.get(i).getList().get(j).getList().size();
                // The map is keyed by the Calendar's toString(); two identical Calendars are
                // built, one for the key and one for the value.
                map.put(getSchemeCalendar(year, month, date, 0xFFFF3434, schemeText).toString(),
                        getSchemeCalendar(year, month, date, 0xFFFF3434, schemeText));
            }
        }

        binding.calendarView.setSchemeDate(map);
    }

    // 更新当天的数据
    private void showOneDayData(List<ResponseMonthClassInfo.MonthClassBean.DayClassBean.ClassBean> classBeans) {
        // Copies the classes into the adapter's list instead of replacing it, since the adapter
        // holds that instance.
        mDayClassList.clear();
        mDayClassList.addAll(classBeans);
        mAdapter.notifyDataSetChanged();
        if (mDayClassList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取自定义标记日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color,
                                       String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        // Besides the colour and text set above, three more schemes are added: an empty one and
        // two with a fixed colour and one-character labels.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Type 1 plays the video and type 2 opens the handout; below API 23 storage permission is
     * granted at install time, so both proceed without asking.
     */
    private void checkLoadHandoutsPermission(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                switch (type) {
                    case 1:
                        toIntentPlayVideo();

                        break;
                    case 2:
                        loadHandouts(courseClass.getHandouts());
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        // For video, the request is made only while the stored flag is true, and
                        // false is stored at once; after that, playback opens without the
                        // permission.
                        if (isRequestPermission) {
                            EasyPermissions.requestPermissions(this, getString(R.string.request_play_video_permission_tips), PERMISSION_CODE, perms);
                            SPUtils.setParam("login", mContext, "PLAY_VIDEO_REQUEST_PERMISSION", false);
                        } else {
                            toIntentPlayVideo();
                        }
                        break;
                    case 2:
                        // For handouts, the request is made every time permission is missing, and
                        // nothing is downloaded in this pass.
                        EasyPermissions.requestPermissions(this, "下载讲义需要权限", PERMISSION_CODE, perms);
                        break;
                }
            }
        } else {
            switch (type) {
                case 1:
                    toIntentPlayVideo();
                    break;
                case 2:
                    loadHandouts(courseClass.getHandouts());
                    break;
            }
        }
    }

    private void loadHandouts(String url) {
        // The file name keeps its leading slash, e.g. ".../docs/a.pdf" gives "/a.pdf", so it is
        // appended directly to DownloadUtil.PATH_PDF; a URL without a slash yields an empty name
        // and a toast.
        int i = url.lastIndexOf('/');
        String filename;
        if (i != -1) {
            filename = url.substring(i);
        } else {
            // 地址有错误
            filename = "";
        }

        if (TextUtils.isEmpty(filename)) {
            ToastHelper.showToast(mContext, "错误的地址,无法进行预览");
            return;
        }

        // If a file with this name already exists under PATH_PDF, it is opened without
        // downloading.
        File file = new File(DownloadUtil.PATH_PDF + filename);
        if (FileUtils.isFileExists(file)) {
            // 文件已经存在，直接进入预览界面
            enterPdfViewActivity(file.getPath());
        } else {
            // 不存在则进行下载操作
            startDownHandouts(url);
        }
    }

    private void startDownHandouts(String url) {
        // 显示无提示进度条
        showNoTipProgressDialog();
        // The download runs against Constants.HOST; the progress dialog shown above is closed on
        // both finish and failure.
        DownloadUtil downloadUtil = new DownloadUtil(Constants.HOST);
        downloadUtil.downloadFile(url, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int currentLength) {
            }

            @Override
            public void onFinish(String path) {
                // 关闭无提示进度条
                closeProgressDialog();
                // Opens the path reported by DownloadUtil, not the path built in loadHandouts.
                enterPdfViewActivity(path);
            }

            @Override
            public void onFailure(String msg) {
                // 关闭无提示进度条
                closeProgressDialog();
                ToastHelper.showToast(mContext, msg);
            }
        });
    }

    private void enterPdfViewActivity(String path) {
        Intent intent = new Intent(mContext, PdfViewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only this activity's request code triggers the toast.
        if (requestCode == PERMISSION_CODE) {
            ToastHelper.showToast(mContext, getString(R.string.require_storage_permission));
        }
    }

    /**
     * This is empty, so a grant does not resume the handout or video; the user has to tap the item
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

}
