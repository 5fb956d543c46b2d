/*
 * Carries three string id lists for one bulk uncollect request, and callers fill every list to the
 * same length.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * Body of /api/question/collect/more. The three lists are parallel: the same index is the same
 * collected question.
 */
public class RequestCancelCollectExercisesBody {

    /**
     * The ids are strings, so numeric ids must be converted before they are added. An entry at
     * index i here pairs with index i in the other two lists.
     */
    private List<String> course_ids;
    private List<String> questionnaire_ids;
    private List<String> question_ids;

    public List<String> getCourse_ids() {
        return course_ids;
    }

    public void setCourse_ids(List<String> course_ids) {
        this.course_ids = course_ids;
    }

    public List<String> getQuestionnaire_ids() {
        return questionnaire_ids;
    }

    public void setQuestionnaire_ids(List<String> questionnaire_ids) {
        this.questionnaire_ids = questionnaire_ids;
    }

    public List<String> getQuestion_ids() {
        return question_ids;
    }

    public void setQuestion_ids(List<String> question_ids) {
        this.question_ids = question_ids;
    }
}
