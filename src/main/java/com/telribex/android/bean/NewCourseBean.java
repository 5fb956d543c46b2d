/*
 * Response whose data is a list of CourseBean entries.
 */
package com.telribex.android.bean;

import java.util.List;

public class NewCourseBean extends BaseBean {
    public List<CourseBean> data;
}
