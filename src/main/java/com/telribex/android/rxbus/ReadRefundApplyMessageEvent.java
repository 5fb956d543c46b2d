package com.telribex.android.rxbus;

/**
 * 退款消息已读; carries the course whose refund message was read.
 */
public class ReadRefundApplyMessageEvent {

    private int courseId;

    public ReadRefundApplyMessageEvent(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseId() {
        return courseId;
    }
}
