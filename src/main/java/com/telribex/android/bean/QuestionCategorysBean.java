/*
 * Models a two-level category list: each group under list holds child categories, and each child
 * carries an is_choose flag the server sets for the current user. A picker can walk the groups,
 * then their children, and pre-mark the categories already chosen.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * All question bank categories (/api/question/categorys): groups with their child categories.
 */
public class QuestionCategorysBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * Null or empty when a group has no children, so iterate only after checking.
         */
        private List<ChildBean> child;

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

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * is_choose is 1 when the user already has this category.
         */
        public static class ChildBean {
            private int id;
            private String name;
            /**
             * Compare against 1: the field is an int, so 0 and any other value mean the category
             * is not yet the user's.
             */
            private int is_choose;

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

            public int getIs_choose() {
                return is_choose;
            }

            public void setIs_choose(int is_choose) {
                this.is_choose = is_choose;
            }
        }
    }
}
