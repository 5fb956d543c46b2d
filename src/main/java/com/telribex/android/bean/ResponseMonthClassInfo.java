/*
 * Models a month of the user's lessons as three nested levels, each named list: the reply's list
 * is a MonthClassBean for one month, its list holds one DayClassBean per day, and each day's list
 * holds ClassBean lessons. ClassBean is the only class with logic: getSpannTitle builds a title
 * with the lesson number colored, getTimeStr formats the time range through TimeUtils, and
 * getAddress joins the classroom parts. getTimeStr reads start_time, end_time and is_perpetual;
 * the other two helpers read course, hour_sort and the three address parts. Everything else only
 * stores and returns fields.
 */
package com.telribex.android.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.telribex.android.util.TimeUtils;

import java.util.List;

/**
 * The user's lessons of one month (/api/user/course/hour/app?time=), grouped by day.
 */
public class ResponseMonthClassInfo {

    /**
     * Despite the name, a single month object, not a list.
     */
    private MonthClassBean list;

    public MonthClassBean getList() {
        return list;
    }

    public void setList(MonthClassBean list) {
        this.list = list;
    }

    /**
     * One month; its own list holds that month's days.
     */
    public static class MonthClassBean {
        /**
         * yyyyMM
         */
        private String month;
        private List<DayClassBean> list;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<DayClassBean> getList() {
            return list;
        }

        public void setList(List<DayClassBean> list) {
            this.list = list;
        }

        /**
         * One day of the month; the day string sits in a field named data.
         */
        public static class DayClassBean {
            /**
             * The day, yyyyMMdd.
             */
            private String data;
            private List<ClassBean> list;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public List<ClassBean> getList() {
                return list;
            }

            public void setList(List<ClassBean> list) {
                this.list = list;
            }

            /**
             * One lesson of the day, like CourseClassBean, with its course and teacher.
             */
            public static class ClassBean {
                private int id;
                private int course_id;
                private String title;
                private String hour_sort;
                /**
                 * An int timestamp passed to TimeUtils.longToString; it widens to long there, and
                 * its unit is whatever that helper expects.
                 */
                private int start_time;
                private int end_time;
                /**
                 * 1 marks a lesson with no fixed time; getTimeStr then returns 长期 without reading
                 * start_time or end_time.
                 */
                private int is_perpetual;
                private String entrance_code;
                private String video_path;
                private String live_video_path;
                private String handouts;
                private String area;
                private String room;
                private String seat;
                /**
                 * Nested course and teacher objects start out null; only getSpannTitle reads
                 * course, and it guards against null.
                 */
                private CourseBean course;
                private TeacherBean teacher;

                /**
                 * Course title followed by the lesson number in blue, e.g. "高数 第3讲".
                 */
                public CharSequence getSpannTitle() {
                    // The builder starts empty, so with no course title and no hour_sort the
                    // result is an empty CharSequence.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Both the course and its title are checked, so a missing course or a null
                    // title just leaves the course part out.
                    if (course != null && course.getTitle() != null) {
                        builder.append(course.getTitle());
                    }
                    // A null or empty hour_sort adds nothing and no span, so the result is the
                    // plain course title.
                    if (hour_sort != null && hour_sort.length() > 0) {
                        // The space goes in only when a title came first, so a lone hour_sort has
                        // no leading space.
                        if (builder.length() > 0) {
                            builder.append(" ");
                        }
                        // start is taken after the space, so only hour_sort is colored: with title
                        // 高数 and hour_sort 第3讲, start is 3 and the span covers 3 to 6.
                        int start = builder.length();
                        builder.append(hour_sort);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the
                        // range from taking the color.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5c83fc")), start, builder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return builder;
                }

                /**
                 * Same text as CourseClassBean.getTimeStr: date, then 上午/下午 with 12-hour times.
                 */
                public String getTimeStr() {
                    // is_perpetual is compared with 1 exactly; any other value, 0 included,
                    // formats the time range.
                    if (is_perpetual == 1) {
                        return "长期";
                    }
                    // Builds the date, four spaces, then each end as period label plus hh:mm,
                    // joined by ~; the date comes from start_time only, so a range crossing
                    // midnight shows just the start date.
                    return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "    " + calculateH(start_time) + TimeUtils.longToString(start_time, "hh:mm")
                            + "~" + calculateH(end_time) + TimeUtils.longToString(end_time, "hh:mm");
                }

                /**
                 * Takes a long, so the int start_time and end_time widen on the call.
                 */
                private String calculateH(long time) {
                    // Formats the hour with HH and parses it, so 09 becomes 9 and gives 上午 while
                    // 13 gives 下午; any hour from 0 to 11 is 上午.
                    return Integer.valueOf(TimeUtils.longToString(time, "HH")) < 12 ? "上午" : "下午";
                }

                /**
                 * Classroom address: area, room and seat, skipping empty parts.
                 */
                public String getAddress() {
                    // Parts are appended with no separator, in area, room, seat order.
                    StringBuilder sb = new StringBuilder();
                    // Only null parts are left out; an empty String is appended and adds nothing.
                    // With area A, room null and seat 12 the result is A12.
                    if (area != null) sb.append(area);
                    if (room != null) sb.append(room);
                    if (seat != null) sb.append(seat);
                    // Gives an empty String, never null, when all three parts are null.
                    return sb.toString();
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

                public String getLive_video_path() {
                    return live_video_path;
                }

                public void setLive_video_path(String live_video_path) {
                    this.live_video_path = live_video_path;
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

                public CourseBean getCourse() {
                    return course;
                }

                public void setCourse(CourseBean course) {
                    this.course = course;
                }

                public TeacherBean getTeacher() {
                    return teacher;
                }

                public void setTeacher(TeacherBean teacher) {
                    this.teacher = teacher;
                }

                /**
                 * Only the id and title of the lesson's course; getSpannTitle uses the title.
                 */
                public static class CourseBean {
                    private int id;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                /**
                 * The lesson's teacher; nothing in this file reads it.
                 */
                public static class TeacherBean {
                    private int id;
                    private String name;
                    private String headimg;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getHeadimg() {
                        return headimg;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }
                }
            }
        }
    }
}
