/*
 * Server reply carrying a list of chat messages, each with its sender details, text, sequence
 * number and creation time, plus a formatter for that time.
 */
package com.telribex.android.bean;

import com.telribex.android.util.TimeUtils;

import java.util.List;

public class CourseChatBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public long msgSeq;
        public int id;
        public int liveId;
        public int uid;
        public String userName;
        public String userHeadImg;
        public String content;
        public long createDate;


        /**
         * Divides createDate by 1000 before handing it to TimeUtils, so 1500000 becomes 1500. The
         * result shows hour and minute first, then the date.
         */
        public String getFormatTime() {

            return TimeUtils.longToString(createDate / 1000, "HH:mm yyyy/MM/dd");
        }


    }
}
