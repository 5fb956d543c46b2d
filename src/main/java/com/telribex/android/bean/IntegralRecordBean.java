/*
 * Wraps one page of points history: the outer list object carries the paging counters and, in
 * data, the entries of that page. current_page and last_page let a caller tell whether more pages
 * remain; when they are equal, this is the last page.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * One page of the points record (api/user/integral/list).
 */
public class IntegralRecordBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Page envelope: its fields map to the paging keys of the reply under list.
     */
    public static class ListBean {
        /**
         * These paging counters are copied from the reply as sent. The class does no arithmetic on
         * them, so they are only as consistent as the server makes them.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Holds the entries of this page only; it is null or empty when the page has none.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One change of points; type 1 is income, anything else spending. num is the amount.
         */
        public static class DataBean {
            private int id;
            /**
             * Compare against 1 exactly: 0, negative numbers and any other value all count as
             * spending.
             */
            private int type;
            private int num;
            private String desc;
            /**
             * The time is a server string; no parsing happens here.
             */
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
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
