/*
 * Wraps a bought course as a DataBean of public fields: a small CourseBean, the chapter list and
 * the loose lesson list, none initialised, so any of them may be null.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * A bought course with its lesson tree (/api/user/courses/{id}).
 */
public class ResponseCourseClassListInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public CourseBean course;
        /**
         * Chapters with their lessons.
         */
        public List<DirListBean> dirList;
        /**
         * Lessons outside any chapter.
         */
        public List<CourseClassBean> hourList;

        /**
         * A separate type from the other CourseBean classes in this package; only these four
         * fields are mapped.
         */
        public static class CourseBean {
            public int id;
            public String title;
            public String cover_url;
            public int is_on_line;
        }

        public static class DirListBean {
            public int id;
            public String name;
            public List<CourseClassBean> hourList;
        }
    }
}
