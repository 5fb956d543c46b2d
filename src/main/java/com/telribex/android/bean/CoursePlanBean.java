package com.telribex.android.bean;

import com.telribex.android.util.TimeUtils;

import java.io.Serializable;

/**
 * One row of a course's lesson plan. A chapter header row carries only titleId and titleName; a
 * lesson row carries the lesson fields, with dir_id naming its chapter (0 when it has none).
 */
public class CoursePlanBean implements Serializable {

    private int id;
    private int course_id;
    private String title;
    private String hour_sort;
    private int start_time;
    private int end_time;
    private int is_perpetual;
    private int is_free;
    /**
     * 直播id
     */
    public int live_id;
    /**
     * 是否开启直播，0-无直播，1-有直播
     */
    public int is_live;
    /**
     * 0无小班课，>0有小班课
     */
    public int small_course_id;
    public int dir_id;
    public String titleName;
    public int titleId;
    public boolean isExpand;

    /**
     * A live or small-class lesson shows its badge, like CourseClassBean.
     */
    public boolean getLiveShow() {
        return is_live == 1 || small_course_id > 0;
    }

    public String getLiveText() {
        return small_course_id > 0 ? "小班" : "直播";
    }

    /**
     * Perpetual lessons get a fixed label, others the start date and the start-end hours.
     */
    public String getTimeStr() {
        if (is_perpetual == 1) {
            return "长期";
        }
        return TimeUtils.longToString(start_time, "yyyy/MM/dd HH:mm") + "~" + TimeUtils.longToString(end_time, "HH:mm");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHour_sort() {
        return hour_sort;
    }

    public void setHour_sort(String hour_sort) {
        this.hour_sort = hour_sort;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getIs_perpetual() {
        return is_perpetual;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
