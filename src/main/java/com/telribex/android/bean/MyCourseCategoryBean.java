/*
 * Response listing course categories by id and name, each with a local selection flag.
 */
package com.telribex.android.bean;

import java.util.List;

public class MyCourseCategoryBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        public boolean isSelect;
    }
}
