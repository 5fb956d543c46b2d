/*
 * Wraps a course's detail as one DataBean, which carries the price, points, dates, counts and
 * flags from the reply, the teacher list and the lesson tree in HoursBean. Its display methods
 * turn these raw fields into strings: a date range or the perpetual label, the buyer count with an
 * empty default, the lesson count with its unit, the price in yuan with a free label at zero, and
 * points only when enabled. DataBean, HoursBean and DirListBean all implement Serializable, so the
 * whole tree can be written out together.
 */
package com.telribex.android.bean;

import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.TimeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Course detail shown on the course page and the pay page. Prices are in cents.
 */
public class ResponseCourseApplyInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, as it is passed to the pay page in an Intent.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String cover_url;
        private String content;
        private String share_url;
        private int price;
        private int integral;
        private int is_able_integral;
        private int is_gift;
        /**
         * Held as an int, unlike the long times in ResponseAfterSaleDetailInfo; Java widens it to
         * long when getDateStr passes it to TimeUtils.longToString, so its value is unchanged.
         */
        private int start_time;
        private int end_time;
        private int is_perpetual;
        private int is_on_line;
        private int buy_num;
        /**
         * May be missing from the reply: getBuyNumStr maps null to an empty string, while
         * getBuy_num_str returns null as is.
         */
        private String buy_num_str;
        private int hour_cnt;
        private int is_buy;
        private int is_collect;
        private List<CourseTeacherBean> teachers;
        private HoursBean hours;
        /**
         * 1 when a paper book can be bought with the course.
         */
        public int isBook;
        /**
         * Public fields with no getters or setters, read and written directly; no display method
         * in this class uses them.
         */
        public int bookPrice;
        public String bookTips;

        public String getDateStr() {
            // The perpetual check comes first, so start and end dates are ignored for such courses
            // whatever they hold.
            if (is_perpetual == 1) {
                return "长期";
            }
            return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "-" + TimeUtils.longToString(end_time, "yyyy/MM/dd");
        }

        public String getBuyNumStr() {
            // Returning an empty string keeps concatenation from printing "null", which Java would
            // produce for a null String.
            return buy_num_str == null ? "" : buy_num_str;
        }

        public String getClassNumStr() {
            return hour_cnt + "课时";
        }

        /**
         * E.g. 1999 gives "￥19.99".
         */
        public String getPriceStr() {
            // The cast before dividing keeps the cents: 1999 / 100 with ints would give 19 instead
            // of 19.99.
            return "￥" + NumberFormatUtil.keep2Point((double) price / 100);
        }

        /**
         * The big price at the top: "免费" for a free course, else as getPriceStr.
         */
        public String getTopPriceStr() {
            // Only an exact 0 gives the free label; a price of 1 cent still goes through
            // getPriceStr.
            return price == 0 ? "免费" : getPriceStr();
        }

        /**
         * Points appear only when is_able_integral is 1, as in CourseBean.
         */
        public String getIntegralStr() {
            // Any value other than 1 hides the points, so the text is either empty or like
            // "(200积分)" for an integral of 200.
            if (is_able_integral == 1) {
                return "(" + integral + "积分)";
            }
            return "";
        }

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

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIs_able_integral() {
            return is_able_integral;
        }

        public void setIs_able_integral(int is_able_integral) {
            this.is_able_integral = is_able_integral;
        }

        public int getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(int is_gift) {
            this.is_gift = is_gift;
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

        public int getIs_on_line() {
            return is_on_line;
        }

        public void setIs_on_line(int is_on_line) {
            this.is_on_line = is_on_line;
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

        public int getHour_cnt() {
            return hour_cnt;
        }

        public void setHour_cnt(int hour_cnt) {
            this.hour_cnt = hour_cnt;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public List<CourseTeacherBean> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<CourseTeacherBean> teachers) {
            this.teachers = teachers;
        }

        public HoursBean getHours() {
            return hours;
        }

        public void setHours(HoursBean hours) {
            this.hours = hours;
        }

        /**
         * The lesson tree: chapters with their lessons, then lessons outside any chapter.
         */
        public static class HoursBean implements Serializable {
            /**
             * Public mutable fields with no getters; nothing initialises either list, so each
             * stays null when the reply omits it.
             */
            public List<DirListBean> dirList;
            public List<CoursePlanBean> hourList;

            public static class DirListBean implements Serializable {
                public int id;
                public String name;
                /**
                 * Uses the same element type as HoursBean.hourList, so chapter lessons and loose
                 * lessons can be handled by the same code.
                 */
                public List<CoursePlanBean> hourList;
            }
        }
    }
}
