/*
 * Holds one course as listed to the user, with getters that derive display values from raw fields:
 * a sort flag, a date range or long-term label, a buyer count, a two-decimal price from hundredths
 * and a points label gated by is_able_integral. None of the helpers change state. type starts as
 * an empty string rather than null, and the remaining members are plain getters and setters.
 */
package com.telribex.android.bean;

import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.TimeUtils;

public class CourseBean {

    /**
     * Defaults to an empty string, so getType returns non-null unless setType is given null.
     */
    private String type = "";

    private int id;
    private int start_time;
    private int end_time;
    private int sort;
    private int price;
    private String title;
    private int buy_num;
    private String buy_num_str;
    private int cover_id;
    private int is_perpetual;
    private int is_on_line;
    private int is_able_integral;
    private int order_count;
    private int integral;
    private String cover_url;
    private int is_gift;

    public int getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(int is_gift) {
        this.is_gift = is_gift;
    }

    public int getCourse_hour_free_count() {
        return course_hour_free_count;
    }

    public void setCourse_hour_free_count(int course_hour_free_count) {
        this.course_hour_free_count = course_hour_free_count;
    }

    private int course_hour_free_count;

    public String getTeacherHeadImg() {
        return teacherHeadImg;
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        this.teacherHeadImg = teacherHeadImg;
    }

    private String teacherHeadImg;

    /**
     * True only when sort is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean getSortVisible() {
        return sort == 1;
    }

    /**
     * When is_perpetual is 1, returns the fixed long-term label. Otherwise both int times go
     * through TimeUtils unscaled and are shown as yyyy.MM.dd-yyyy.MM.dd, with dots where
     * CollectCourseBean uses slashes.
     */
    public String getDateStr() {
        if (getIs_perpetual() == 1) {
            return "长期";
        } else {
            return TimeUtils.longToString(start_time, "yyyy.MM.dd") + "-" + TimeUtils.longToString(end_time, "yyyy.MM.dd");
        }
    }

    /**
     * Turns a null buyer count text into an empty string for display.
     */
    public String getBuyNumStr() {
        return buy_num_str == null ? "" : buy_num_str;
    }

    /**
     * Divides price by 100 as a double before keep2Point, so 1999 becomes 19.99 and 5 becomes
     * 0.05. No currency sign is added here.
     */
    public String getPriceStr() {
        return "" + NumberFormatUtil.keep2Point((double) price / 100);
    }

    /**
     * Shows the points label only when is_able_integral is exactly 1, so integral 30 gives
     * "(30积分)". Any other flag value returns an empty string, which hides the label.
     */
    public String getIntegralStr() {
        if (is_able_integral == 1) {
            return "(" + integral + "积分)";
        }
        return "";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuy_num_str() {
        return buy_num_str;
    }

    public void setBuy_num_str(String buy_num_str) {
        this.buy_num_str = buy_num_str;
    }

    public int getCover_id() {
        return cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getIs_perpetual() {
        return is_perpetual;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public int getIs_on_line() {
        return is_on_line;
    }

    public void setIs_on_line(int is_on_line) {
        this.is_on_line = is_on_line;
    }

    public int getIs_able_integral() {
        return is_able_integral;
    }

    public void setIs_able_integral(int is_able_integral) {
        this.is_able_integral = is_able_integral;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
