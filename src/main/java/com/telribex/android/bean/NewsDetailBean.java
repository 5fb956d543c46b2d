/*
 * Response with one full news article: the list fields plus content, and no share link.
 */
package com.telribex.android.bean;

public class NewsDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int id;
        public String title;
        public String summary;
        public String content;
        public String author;
        public long createDate;
        public String faceImg;
    }
}
