/*
 * Holds the top-level category items as a single list, null until set, with only a getter and a
 * setter.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * The course category tree (/api/course/category).
 */
public class ResponseCourseTypeInfo {

    private List<CourseFirstTypeBean> list;

    public List<CourseFirstTypeBean> getList() {
        return list;
    }

    public void setList(List<CourseFirstTypeBean> list) {
        this.list = list;
    }
}
