/*
 * Holds the reply that drives the splash background: one data object with a cover image URL, an
 * action string and a course id. The class only stores what it is given; nothing here reads or
 * checks the action or the course id.
 */
package com.telribex.android.bean;

/**
 * The splash background (/api/open/page).
 */
public class ResponseFirstBgInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover_url;
        private String action;
        /**
         * An int, so it reads 0 until it is set.
         */
        private int course_id;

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
