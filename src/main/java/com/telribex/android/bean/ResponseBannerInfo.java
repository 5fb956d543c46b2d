/*
 * Wraps the banner reply as one list of ListBean items, each a plain holder of id, title, cover
 * image URL, action code and course id, with getters and setters only.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * Banner list (/api/course/advertising). action "1" opens course course_id, "2" the month card.
 */
public class ResponseBannerInfo {

    /**
     * Null until set, so a reply without the list and a reply with an empty list look different to
     * callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String cover_url;
        /**
         * Kept as a String, so any test against the action codes must use string equality such as
         * equals("1"), not an int comparison.
         */
        private String action;
        private int course_id;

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

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }
    }
}
