package com.telribex.android.bean;

import java.util.List;

/**
 * Common questions of the customer service page (/api/course/service/question).
 */
public class ResponseServerQuestionListInfo {

    private List<ServerQuestionBean> list;

    public List<ServerQuestionBean> getList() {
        return list;
    }

    public void setList(List<ServerQuestionBean> list) {
        this.list = list;
    }
}
