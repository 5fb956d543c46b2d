/*
 * One question and answer pair of the customer service list, held by
 * ResponseServerQuestionListInfo; every field is only stored and returned.
 */
package com.telribex.android.bean;

/**
 * A common question and its answer.
 */
public class ServerQuestionBean {

    private int id;
    private String question;
    private String answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
