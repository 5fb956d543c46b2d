/*
 * Wraps one page of the bought-course list: list holds the paging counters and the items of that
 * page, each a MyCourseBean.DataBean. The class only stores the values; nothing here computes or
 * checks the page numbers.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * One page of the user's bought courses (/api/user/courses).
 */
public class ResponseMyCourseInfo {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Paging block with the same four counters as ResponseUserMessageListInfo.ListBean; only the
     * item type differs.
     */
    public static class ListBean {
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Items of this page only; the class never creates the list, so it stays null until set.
         */
        private List<MyCourseBean.DataBean> data;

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

        public List<MyCourseBean.DataBean> getData() {
            return data;
        }

        public void setData(List<MyCourseBean.DataBean> data) {
            this.data = data;
        }
    }
}
