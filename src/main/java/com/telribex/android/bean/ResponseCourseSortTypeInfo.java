package com.telribex.android.bean;

import java.util.List;

/**
 * Sort options of the course list (/api/course/sort).
 */
public class ResponseCourseSortTypeInfo {

    private List<CourseSortTypeBean> list;

    public List<CourseSortTypeBean> getList() {
        return list;
    }

    public void setList(List<CourseSortTypeBean> list) {
        this.list = list;
    }
}
