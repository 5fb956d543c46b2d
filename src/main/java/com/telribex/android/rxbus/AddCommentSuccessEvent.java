/*
 * An RxBus event carrying the id of the course that was commented on.
 */
package com.telribex.android.rxbus;

/**
 * 课程评论成功
 */
public class AddCommentSuccessEvent {

    private int courseId;

    public AddCommentSuccessEvent(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseId() {
        return courseId;
    }
}
