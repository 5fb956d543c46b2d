/*
 * Describes one page of a tag's answer sheets in two parts: data with the tag-wide is_all_complete
 * flag, and list with paging counters and the sheets of the page. Two nested classes share the
 * name DataBean: TagSheetBean.DataBean holds the flag, and ListBean.DataBean holds one sheet.
 * Inside ListBean the plain name DataBean means the sheet class. Nothing here computes anything;
 * values are only stored.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * One page of the answer sheets of a tag (/api/v1/answer/sheets); data says whether every
 * question of the tag has been done.
 */
public class TagSheetBean {

    private DataBean data;
    private ListBean list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Tag-wide flag, not a sheet; the sheet class of the same name is nested in ListBean.
     */
    public static class DataBean {
        private int is_all_complete;

        public int getIs_all_complete() {
            return is_all_complete;
        }

        public void setIs_all_complete(int is_all_complete) {
            this.is_all_complete = is_all_complete;
        }
    }

    /**
     * Unlike the other paged replies here, this block has no per_page.
     */
    public static class ListBean {
        private int current_page;
        private int last_page;
        private int total;
        /**
         * Java resolves DataBean here to ListBean.DataBean, the nearer nested class, so these are
         * sheets and not the outer completion flag.
         */
        private List<DataBean> data;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One answer sheet; id is the sheet id.
         */
        public static class DataBean {
            private int id;
            private String name;
            private int count;
            /**
             * Stored next to count with no check between the two.
             */
            private int right_count;
            /**
             * Per-sheet flag, distinct from the tag-wide is_all_complete in the outer DataBean.
             */
            private int is_complete;
            /**
             * A String, kept as sent; no date parsing happens here.
             */
            private String created_at;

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

            public int getRight_count() {
                return right_count;
            }

            public void setRight_count(int right_count) {
                this.right_count = right_count;
            }

            public int getIs_complete() {
                return is_complete;
            }

            public void setIs_complete(int is_complete) {
                this.is_complete = is_complete;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
