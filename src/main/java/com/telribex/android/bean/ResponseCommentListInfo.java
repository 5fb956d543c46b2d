/*
 * Wraps one page of a course's comments: ListBean pairs the reply's paging counters with that
 * page's comment items, through getters and setters alone.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * One page of a course's comments (/api/courses/comment/{id}).
 */
public class ResponseCommentListInfo {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Read against last_page to decide whether to fetch more; page 4 of 4 is the end. No
         * method here does that comparison.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Holds just this page's comments; the bean does not accumulate earlier pages, so the
         * caller keeps its own combined list.
         */
        private List<CourseCommentBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CourseCommentBean> getData() {
            return data;
        }

        public void setData(List<CourseCommentBean> data) {
            this.data = data;
        }
    }
}
