/*
 * Server reply listing live sessions, each of which formats its start and end times and maps its
 * state to a caption.
 */
package com.telribex.android.bean;

import com.telribex.android.Constants;

import java.util.List;

public class CourseLiveBean extends BaseBean {


    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        public String summary;
        public long startTime;
        public long endTime;
        public int state;
        public int isBuy;
        public int isReservation;
        public String streamId;
        public String teacherHeadImg;
        public String teacherName;
        public String faceImg;
        public String refType;
        public int refId;

        /**
         * Multiplies startTime and endTime by 1000 into milliseconds for the shared
         * Constants.mOtherDateFormat, then joins the two results with " - ".
         */
        public String getTime() {
            return Constants.mOtherDateFormat.format(startTime * 1000) + " - " + Constants.mOtherDateFormat.format(endTime * 1000);
        }

        /**
         * Maps state to a caption: 0 gives the reservation caption, 1 the live-now caption and 2
         * the replay caption. Any other value gives an empty string.
         */
        public String getTvTitle() {
            switch (state) {
                case 0:
                    return "预约";
                case 1:
                    return "直播中";
                case 2:
                    return "回放";
                default:
                    return "";
            }
        }
    }
}
