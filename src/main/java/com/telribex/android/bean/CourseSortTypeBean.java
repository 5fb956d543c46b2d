package com.telribex.android.bean;

/**
 * One sort option of the course list: a label and the sort key sent to the server.
 */
public class CourseSortTypeBean {

    private String name;
    private String sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
