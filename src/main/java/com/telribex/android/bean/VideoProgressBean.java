/*
 * Response holder for a single video's playback progress, with the record fields kept in the
 * nested DataBean.
 */
package com.telribex.android.bean;

public class VideoProgressBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int uid;
        public String videoPath;
        public long createDate;
        public int playProgress;
        public int percent;
        public int state;
    }
}
