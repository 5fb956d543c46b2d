/*
 * Same shape as the course variant: an id kept in the courseId field plus an integer collect flag,
 * both readable and replaceable through getters and setters.
 */
package com.telribex.android.rxbus;

/**
 * 收藏题目事件
 */
public class CollectExercisesEvent {

    private int courseId;
    private int is_collect;

    public CollectExercisesEvent(int courseId, int is_collect) {
        this.courseId = courseId;
        this.is_collect = is_collect;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
