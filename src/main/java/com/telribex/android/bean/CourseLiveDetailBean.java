/*
 * Server reply with the full detail of one live session: stream and pull addresses, schedule, chat
 * group id, share link, speech-ban flag, the teacher and a list of video strings.
 */
package com.telribex.android.bean;

import com.telribex.android.util.TimeUtils;

import java.util.List;

public class CourseLiveDetailBean extends BaseBean {


    public DataBean data;

    public static class DataBean {

        public int id;
        public int teacherId;
        public String faceImg;
        public String refType;
        public int refId;
        public String streamId;
        public String pullUrl;
        public int sort;
        public int initAccount;
        public String title;
        public String summary;
        public long startTime;
        public long endTime;
        public long createDate;
        public int state;
        public int isReservation;
        public String imGroupId;
        public String shareUrl;
        public int forbiddenSpeech;
        public CourseTeacherBean teacher;
        public List<String> videoList;

        /**
         * Passes startTime and endTime to TimeUtils unscaled and joins the two yyyy/MM/dd dates
         * with a hyphen. CourseLiveBean instead multiplies its times by 1000 for its own
         * formatter.
         */
        public String getDateStr() {
            return TimeUtils.longToString(startTime, "yyyy/MM/dd") + "-" + TimeUtils.longToString(endTime, "yyyy/MM/dd");
        }

    }
}
