package com.telribex.android.rxbus;

/**
 * 答题卡点击题目; position is the question's index in the exercise list.
 */
public class AnswerSheetClickEvent {

    private int position;

    public AnswerSheetClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
