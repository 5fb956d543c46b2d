/*
 * Lists the exercise sets of one category. Each set has its question count and the user's
 * progress: how many questions are answered, whether the set is complete, and the sheet id that
 * ties it to saved answers.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * The exercise sets of one category (/api/v1/questionnaires) with the user's progress.
 */
public class QuestionnairesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * count and answer_count come straight from the server; a progress label such as 3 of 10
         * would pair answer_count 3 with count 10.
         */
        private int count;
        private int answer_count;
        private int is_complete;
        /**
         * Identifies the user's answer sheet for this set. Being an int, it reads 0 when the reply
         * omits it.
         */
        private int sheet_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        public int getSheet_id() {
            return sheet_id;
        }

        public void setSheet_id(int sheet_id) {
            this.sheet_id = sheet_id;
        }
    }
}
