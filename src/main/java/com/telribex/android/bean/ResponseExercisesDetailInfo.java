package com.telribex.android.bean;

/**
 * Detail of one question (/api/questions/{id}), with its options.
 */
public class ResponseExercisesDetailInfo {

    private ExercisesBean data;

    public ExercisesBean getData() {
        return data;
    }

    public void setData(ExercisesBean data) {
        this.data = data;
    }
}
