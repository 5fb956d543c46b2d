/*
 * Response holding a three-level category tree: top entries, their categories, and each category's
 * child list. Top entries and children carry local isSelect flags for selection; the middle
 * CategoriesBean level has none.
 */
package com.telribex.android.bean;

import java.util.List;

public class NewCourseCategory extends BaseBean{
    public List<DataBean> data;

    public static class DataBean {
        /**
         * These id lists arrive as single Strings and are not split here.
         */
        public String course_category_ids;
        public String first_category_ids;
        public List<CategoriesBean> categories;
        public int id;
        public String name;
        public String source;
        public String icon;
        public int sort;
        public long updateDate;
        public long createDate;
        public int state;
        public boolean isSelect;

        public static class CategoriesBean {
            public int id;
            public int pid;
            public String name;
            public int level;
            public List<ChildBean> child;

            public static class ChildBean {
                public int id;
                public int pid;
                public String name;
                public int level;
                public boolean isSelect;
            }
        }
    }
}
