/*
 * Plain event payload holding a module flag, which defaults to false, and a category id; it has no
 * behaviour.
 */
package com.telribex.android.bean;

public class CommitAnswerSuccessEvent {
    public boolean isQuestionModule = false;
    public int categoryId;
}
