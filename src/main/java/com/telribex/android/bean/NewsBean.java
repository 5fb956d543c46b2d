/*
 * Response listing news items with title, summary, cover image, share link, author and creation
 * time.
 */
package com.telribex.android.bean;

import com.telribex.android.Constants;

import java.util.List;

public class NewsBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String title;
        public String summary;
        public String faceImg;
        public String shareUrl;
        public String author;
        public long createDate;

        /**
         * Formats createDate as it is, without the multiply by 1000 that the device beans apply.
         */
        public String getDataFormat() {
            return Constants.mChDataFormat.format(createDate);
        }

        public String getNewsFaceImg() {
            return faceImg;
        }
    }

}
