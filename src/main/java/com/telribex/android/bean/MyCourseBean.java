/*
 * Response listing the user's purchased courses. Each DataBean carries order, course and validity
 * fields plus helpers that turn them into display text for the dates, the paid price and the
 * lesson count.
 */
package com.telribex.android.bean;

import com.telribex.android.util.TimeUtils;

import java.io.Serializable;
import java.util.List;

//我的听课
public class MyCourseBean extends BaseBean implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * When is_perpetual is 1 the long-term label is returned; any other value formats
         * start_time and end_time with the pattern yyyy/MM/dd and joins them with a hyphen.
         */
        public String getDateStr() {
            if (is_perpetual == 1)
                return "长期";
            else
                return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "-" + TimeUtils.longToString(end_time, "yyyy/MM/dd");
        }

        /**
         * Divides total_price by 100d, so 1990 shows as 19.9 yuan paid; 0 or less shows the free
         * label.
         */
        public String getCoursePrice() {
            if (total_price > 0) {
                return "已支付：" + (total_price / 100d) + "元";
            } else {
                return "免费";
            }
        }

        public int order_id;
        public int category_id;
        public int course_id;
        public String title;
        public String cover_url;
        public int user_id;
        public int hour_cnt;
        public int buy_num;
        public int pay_type;
        public int total_price;
        public long start_time;
        public long end_time;
        public long expire_time;
        public int is_perpetual;
        public int is_on_line;
        public int is_invoice_apply;
        public int is_refund_message;
        public int refund_apply_status;
        public int is_comment;
        public int is_expire;

        /**
         * Appends the lesson label to hour_cnt, so 12 gives "12课时".
         */
        public String getClassNumStr() {
            return hour_cnt + "课时";
        }

    }
}
