package com.telribex.android.bean;

import java.util.List;

/**
 * Body of /api/course/collects/more: the course ids to uncollect, as strings.
 */
public class RequestCancelCollectCourseBody {

    private List<String> course_ids;

    public List<String> getCourse_ids() {
        return course_ids;
    }

    public void setCourse_ids(List<String> course_ids) {
        this.course_ids = course_ids;
    }
}
