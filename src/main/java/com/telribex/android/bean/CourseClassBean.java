/*
 * Describes one class hour of a course, with teacher, schedule, video, handout and seat details,
 * and getters that derive labels, icons and colours from them. Live wording depends on is_live,
 * liveState and small_course_id. Cache state depends on the DownVideoBean that callers attach
 * through setLocalDownVideoInfo. Because the class is Serializable, an attached DownVideoBean must
 * also be serializable for Java serialization to succeed.
 */
package com.telribex.android.bean;

import com.telribex.android.R;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.util.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class CourseClassBean implements Serializable {

    private String teacher_head_img;
    private String teacher_name;
    private int id;
    private int course_id;
    private int teacher_id;
    private int start_time;
    private int end_time;
    private String title;
    private String hour_sort;

    private String entrance_code;
    private String video_path;
    private String handouts;
    private String area;
    private String room;
    private String seat;
    /**
     * Read by getLiveText and getVideoText, where 2 selects replay wording and every other value
     * selects live wording.
     */
    public int liveState;
    private int is_on_line;
    private String live_video_path;
    private int is_perpetual;
    private int is_cache;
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
    public String titleName;
    public int titleId;
    /**
     * Stays null until a caller sets it, and null counts as not cached.
     */
    private DownVideoBean localDownVideoInfo;
    private List<Integer> handouts_list;
    public boolean isExpand;

    public int dir_id;

    public List<Integer> getHandouts_list() {
        return handouts_list;
    }

    public void setHandouts_list(List<Integer> handouts_list) {
        this.handouts_list = handouts_list;
    }

    /**
     * True when is_live is exactly 1 or small_course_id is positive; is_live 0 with
     * small_course_id 7 still shows.
     */
    public boolean getLiveShow() {
        return is_live == 1 || small_course_id > 0;
    }

    /**
     * A small class wins over liveState: with small_course_id 7 the small-class text is returned
     * whatever liveState is. Otherwise only liveState 2 gives the replay label, and 0, 1 or any
     * other value give the live label.
     */
    public String getLiveText() {
        if (small_course_id > 0) {
            return "小班";
        } else {
            switch (liveState) {
                case 0:
                    return "直播";
                case 1:
                    return "直播";
                case 2:
                    return "回放";
                default:
                    return "直播";
            }
        }
    }

    /**
     * liveState matters only when is_live is 1, where 2 yields the live replay text and anything
     * else yields the live room text. Any other is_live returns the video course text, whatever
     * liveState or small_course_id hold.
     */
    public String getVideoText() {
        if (is_live == 1) {
            if (liveState == 2) {
                return "直播回放";
            }
            return "直播间";
        } else {
            return "视频课程";
        }
    }

    public String getTeacher_head_img() {
        return teacher_head_img;
    }

    public void setTeacher_head_img(String teacher_head_img) {
        this.teacher_head_img = teacher_head_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getIs_on_line() {
        return is_on_line;
    }

    public void setIs_on_line(int is_on_line) {
        this.is_on_line = is_on_line;
    }

    public String getLive_video_path() {
        return live_video_path;
    }

    public void setLive_video_path(String live_video_path) {
        this.live_video_path = live_video_path;
    }

    public int getIs_perpetual() {
        return is_perpetual;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public int getIs_cache() {
        return is_cache;
    }

    public void setIs_cache(int is_cache) {
        this.is_cache = is_cache;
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

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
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


    public String getEntrance_code() {
        return entrance_code;
    }

    public void setEntrance_code(String entrance_code) {
        this.entrance_code = entrance_code;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getHandouts() {
        return handouts;
    }

    public void setHandouts(String handouts) {
        this.handouts = handouts;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    /**
     * Returns the long-term label when is_perpetual is 1. Otherwise it gives the start date, four
     * spaces, then start and end each as a morning/afternoon marker before a 12-hour hh:mm time.
     * The marker is needed because hh loses AM/PM, so 14:30 prints as 02:30 after the afternoon
     * marker.
     */
    public String getTimeStr() {
        if (getIs_perpetual() == 1) {
            return "长期";
        } else {
            return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "    " + calculateH(start_time) + TimeUtils.longToString(start_time, "hh:mm") + "~" + calculateH(end_time) + TimeUtils.longToString(end_time, "hh:mm");
        }
    }

    /**
     * The icon, colour and text getters all key off getDownedVisible, so they always agree with
     * one another.
     */
    public int getDownIcon() {
        return getDownedVisible() ? R.mipmap.ic_course_ready_down : R.mipmap.ic_course_no_down;
    }

    public int getDownColor() {
        return getDownedVisible() ? R.color.color_3C7 : R.color.black_76;
    }

    public String getDownText() {
        return getDownedVisible() ? "已缓存" : "未缓存";
    }

    public boolean getIsOnlineVisible() {
        return getIs_on_line() == 1;
    }

    /**
     * Counts as cached only when a DownVideoBean is attached and its status is exactly 3; a null
     * entry or any other status counts as not cached.
     */
    public boolean getDownedVisible() {
        return localDownVideoInfo != null && localDownVideoInfo.getStatus() == 3;
    }


    /**
     * Reads the 24-hour hour and returns the morning marker for hours 0 to 11 and the afternoon
     * marker from 12 on, so noon is afternoon.
     */
    private String calculateH(long time) {

        return Integer.valueOf(TimeUtils.longToString(time, "HH")) < 12 ? "上午" : "下午";
    }

    /**
     * Joins area, room and seat with no separator; a null part appears as the text null.
     */
    public String getAddress() {
        return area + room + seat;
    }

    public DownVideoBean getLocalDownVideoInfo() {
        return localDownVideoInfo;
    }

    public void setLocalDownVideoInfo(DownVideoBean localDownVideoInfo) {
        this.localDownVideoInfo = localDownVideoInfo;
    }
}
