package com.telribex.android.bean;

import java.util.ArrayList;

/**
 * Event carrying the selected question categories, holding the same ArrayList that was passed in.
 */
public class QuestionCategoryEvent {
    public QuestionCategoryEvent(ArrayList<QuestionUserCategorysBean.ListBean> selectedList) {
        this.selectedList = selectedList;
    }

    public ArrayList<QuestionUserCategorysBean.ListBean> selectedList;
}
