/*
 * Holds one course entry together with helpers that turn raw fields into display text: a date
 * range or long-term label, a buyer count, a price and a points label. Prices are integers in
 * hundredths that are divided by 100 for display. isChoose is a local selection flag that starts
 * false and changes only through setChoose; the rest are plain getters and setters.
 */
package com.telribex.android.bean;

import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.TimeUtils;

public class CollectCourseBean {

    private int id;
    private int start_time;
    private int end_time;
    private int sort;
    private int price;
    private String title;
    private int buy_num;
    private String buy_num_str;
    public int course_id;

    private String cover_url;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    private boolean isChoose = false;
    private int is_perpetual;
    private int integral;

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


    public int getIs_perpetual() {
        return is_perpetual;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    /**
     * When is_perpetual is 1, returns the fixed long-term label. Otherwise it formats start_time
     * and end_time through TimeUtils as yyyy/MM/dd and joins them with a hyphen. The ints are
     * passed unscaled, so their unit must match what TimeUtils.longToString expects.
     */
    public String getDateStr() {
        if (getIs_perpetual() == 1) {
            return "长期";
        } else {
            return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "-" + TimeUtils.longToString(end_time, "yyyy/MM/dd");
        }
    }

    /**
     * Returns an empty string in place of null, so the result can be bound straight to text.
     */
    public String getBuyNumber() {
        return buy_num_str == null ? "" : buy_num_str;
    }

    /**
     * Divides by 100 as a double before keep2Point, so 1999 becomes 19.99 and is prefixed with a
     * yuan sign.
     */
    public String getPriceStr() {
        return "￥" + NumberFormatUtil.keep2Point((double) price / 100);
    }

    /**
     * Wraps integral in parentheses with a points label, so 50 gives "(50积分)". No enabling flag is
     * checked here.
     */
    public String getIntegralStr() {

        return "(" + integral + "积分)";
    }

    /**
     * Uses integer division, so the fraction is dropped: 1999 gives "19" and 99 gives "0".
     */
    public String getCoursePrice() {
        return price / 100 + "";
    }


}
