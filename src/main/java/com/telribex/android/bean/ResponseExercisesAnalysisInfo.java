package com.telribex.android.bean;

/**
 * Analysis of one answered or collected question (/api/answers/{id}, /api/question/explain).
 */
public class ResponseExercisesAnalysisInfo {

    private ExercisesAnalysisBean data;

    public ExercisesAnalysisBean getData() {
        return data;
    }

    public void setData(ExercisesAnalysisBean data) {
        this.data = data;
    }
}
