/*
 * Holds the parsed refund reply for one order as nested beans. The outer object wraps a single
 * DataBean, which carries the order's own price and lesson count, the refund application and the
 * course. Beyond plain getters and setters, the only logic is display formatting. The priceStr
 * methods turn a cent amount into a yuan string, getHourNumStr appends the lesson unit, and
 * CourseBean.dateStr chooses between a fixed label and a date range. No bean shares state with
 * another or needs its calls made in a set order, and each formatting method reads only its own
 * fields.
 */
package com.telribex.android.bean;

import com.telribex.android.util.NumberFormatUtil;
import com.telribex.android.util.TimeUtils;

/**
 * Refund state of one order (/api/user/refund/status/{id}). Prices are in cents.
 */
public class ResponseAfterSaleDetailInfo {

    /**
     * Null until a parser or setData fills it, and getData returns it as is, so callers check it
     * before reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int course_id;
        /**
         * Held in cents as an int; priceStr divides it by 100 as a double only when formatting, so
         * the stored value stays whole.
         */
        private int price;
        private int hour_cnt;
        /**
         * Kept as an int flag and passed through unchanged; no method in this class reads it.
         */
        private int is_refund_message;
        /**
         * 0 退款中, 2 退款被拒绝
         */
        private int refund_apply_status;
        /**
         * Nothing initialises this, so it stays null when the reply has no application object, and
         * the getter returns it without a default.
         */
        private RefundApplyBean refund_apply;
        private CourseBean course;

        /**
         * Paid price in yuan with the yuan sign, e.g. 1990 gives "￥19.9".
         */
        public String priceStr() {
            // The cast comes before the division so cents survive: 1990 / 100 with ints would give
            // 19, while 1990.0 / 100 gives 19.9 before keep2Point formats it.
            return "￥" + NumberFormatUtil.keep2Point((double) price / 100);
        }

        public String getHourNumStr() {
            // Plain concatenation with no check, so a count of 0 yields "0课时" and a negative count
            // is printed as it is.
            return hour_cnt + "课时";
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getHour_cnt() {
            return hour_cnt;
        }

        public void setHour_cnt(int hour_cnt) {
            this.hour_cnt = hour_cnt;
        }

        public int getIs_refund_message() {
            return is_refund_message;
        }

        public void setIs_refund_message(int is_refund_message) {
            this.is_refund_message = is_refund_message;
        }

        public int getRefund_apply_status() {
            return refund_apply_status;
        }

        public void setRefund_apply_status(int refund_apply_status) {
            this.refund_apply_status = refund_apply_status;
        }

        public RefundApplyBean getRefund_apply() {
            return refund_apply;
        }

        public void setRefund_apply(RefundApplyBean refund_apply) {
            this.refund_apply = refund_apply;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        /**
         * The refund application; reply is the service's answer to it.
         */
        public static class RefundApplyBean {
            private int id;
            /**
             * This application's own amount in cents, kept apart from DataBean.price; the priceStr
             * below formats it the same way.
             */
            private int price;
            private String reason;
            private String reply;
            private int status;
            /**
             * Kept as the raw string from the reply; nothing here parses it or converts it to a
             * time.
             */
            private String created_at;

            public String priceStr() {
                // Same conversion as DataBean.priceStr: 2500 cents becomes 25.0 before keep2Point
                // formats it.
                return "￥" + NumberFormatUtil.keep2Point((double) price / 100);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }

        public static class CourseBean {
            private int id;
            private String title;
            private int price;
            /**
             * Stored as long here, unlike the int times in ResponseCourseApplyInfo; both are
             * formatted through TimeUtils.longToString.
             */
            private long start_time;
            private long end_time;
            /**
             * Only the value 1 counts as perpetual in dateStr; any other value, 0 included, falls
             * through to the date range.
             */
            private int is_perpetual;

            /**
             * Perpetual courses get a fixed label, others start-end as yyyy/MM/dd.
             */
            public String dateStr() {
                // Checked first so that start_time and end_time are never formatted for a
                // perpetual course, even when they are 0.
                if (is_perpetual == 1) {
                    return "长期";
                }
                // Both ends use the same pattern and are joined by a hyphen; the order of the two
                // times is not checked, so a start after the end is shown as received.
                return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "-" + TimeUtils.longToString(end_time, "yyyy/MM/dd");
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

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public int getIs_perpetual() {
                return is_perpetual;
            }

            public void setIs_perpetual(int is_perpetual) {
                this.is_perpetual = is_perpetual;
            }
        }
    }
}
