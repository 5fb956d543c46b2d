/*
 * Event that signals a successful course-list payment, optionally marking one item.
 */
package com.telribex.android.bean.event;

/**
 * 课程列表支付成功
 */
public class CourseListPaySuccessEvent {
    public int position = -1;//标记要改变的item

    public CourseListPaySuccessEvent() {
    }
}
