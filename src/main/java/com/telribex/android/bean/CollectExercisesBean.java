/*
 * Holds one saved question entry along with its course and questionnaire context. Two helpers turn
 * question_type and question_sort into display labels. isChoose is a local selection flag that
 * starts false, and every other member is a plain getter or setter over its field.
 */
package com.telribex.android.bean;

public class CollectExercisesBean {

    private int id;
    private int question_num;
    private int question_id;
    private String content;

    private String course_title;
    private String questionnaire_title;
    /**
     * Local selection state that is not derived from any other field; it changes only through
     * setChoose.
     */
    private boolean isChoose = false;
    private int questionnaire_id;
    private int course_id;
    private int question_type;
    private int question_sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getQuestionnaire_title() {
        return questionnaire_title;
    }

    public void setQuestionnaire_title(String questionnaire_title) {
        this.questionnaire_title = questionnaire_title;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(int questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public int getQuestion_sort() {
        return question_sort;
    }

    public void setQuestion_sort(int question_sort) {
        this.question_sort = question_sort;
    }

    /**
     * Maps question_type to a bracketed label: 1 gives single choice, 2 multiple choice and 3
     * short answer. Any other value, including an unset 0, yields an empty string, so no label is
     * shown.
     */
    public String getQuestionTypeStr() {
        switch (question_type) {
            case 1:
                return "(单选题)";
            case 2:
                return "(多选题)";
            case 3:
                return "(简答题)";
            default:
                return "";
        }
    }

    /**
     * Wraps question_sort in an ordinal label, so 3 gives "第3题"; an unset field shows as 0.
     */
    public String getQuestionSortStr() {
        return "第" + question_sort + "题";
    }
}
