/*
 * Lists the question tags of one category; each ListBean entry has an id, a name, count and
 * answer_count, all stored as given.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * The question tags of one category (/api/v1/tags) with answered/total counts.
 */
public class TagsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tag, not a page: unlike the paged replies here, TagsBean carries no paging counters.
     */
    public static class ListBean {
        private int id;
        private String name;
        private int count;
        /**
         * Stored next to count; nothing here derives a ratio or checks that it stays within count.
         */
        private int answer_count;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }
    }
}
