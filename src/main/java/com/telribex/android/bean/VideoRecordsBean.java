/*
 * Response holder for a list of video watch records, each with display helpers for a
 * watched-percent label and a lesson time range.
 */
package com.telribex.android.bean;

import com.telribex.android.Constants;

import java.util.List;

public class VideoRecordsBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public int uid;
        public String videoPath;
        public long createDate;
        public int playProgress;
        public int percent;
        public int state;
        public int courseHourId;
        public String courseHourTitle;
        public String courseHourSort;
        public String videoScreenshotUrl;
        public String courseTitle;
        public long hourStartTime;
        public long hourEndTime;
        public int videoId;
        public int courseId;

        /**
         * Builds the label from percent alone, so percent 45 gives "观看至45%".
         */
        public String getStrProgress(){
            return "观看至" + percent+"%";
        }
        /**
         * Both times are multiplied by 1000 before formatting, so they are held in seconds and the
         * formatter gets milliseconds; the fields are long, so the product cannot overflow int.
         */
        public String getTime(){
            return Constants.mOtherDateFormat.format(hourStartTime*1000) + " - " + Constants.mOtherDateFormat.format(hourEndTime*1000);
        }
    }
}
