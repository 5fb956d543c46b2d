/*
 * Builds the request body for saving or submitting an answer sheet. Sheet-level ids and timing sit
 * at the top, and questions holds one QuestionsBean per answered question. Every field is a
 * string; number and position are public fields set directly, while the rest use setters.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * Body of an answer sheet save or submit (/api/sheets). Every value is sent as a string;
 * is_complete "1" submits, "0" only saves progress.
 */
public class RequestCommitAnswerBody {

    /**
     * Numeric ids must be turned into strings before they are set; for example, questionnaire 12
     * becomes "12".
     */
    private String questionnaire_id;
    private String course_id;
    private String category_id;
    private String tag_id;
    /**
     * The whole sheet's time as a string, sent alongside the answer_time that each QuestionsBean
     * carries for its own question.
     */
    private String answer_time;
    /**
     * Set this to "1" for a final submit, or to "0" to keep the sheet open as saved progress.
     */
    private String is_complete;
    /**
     * Number of questions in the sheet.
     */
    public String number;
    /**
     * Where the practice was started from (1 question module, 2 test bank, 3 course practice).
     */
    public String position;
    /**
     * Holds one entry per answered question; if left null, the sheet goes out without any answers.
     */
    private List<QuestionsBean> questions;

    public String getQuestionnaire_id() {
        return questionnaire_id;
    }

    public void setQuestionnaire_id(String questionnaire_id) {
        this.questionnaire_id = questionnaire_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * The answer to one question: chosen option ids (comma separated), the answer text and the
     * seconds spent.
     */
    public static class QuestionsBean {
        private String id;
        /**
         * Holds several option ids joined by commas for a multiple-choice answer, so options 3 and
         * 7 give "3,7"; text answers go in content instead.
         */
        private String option_id;
        private String content;
        private String answer_time;
        private String sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOption_id() {
            return option_id;
        }

        public void setOption_id(String option_id) {
            this.option_id = option_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        @Override
        public String toString() {
            // Quotes each field, so a null shows as 'null' in quotes; this output is not the JSON
            // the server receives.
            return "QuestionsBean{" +
                    "id='" + id + '\'' +
                    ", option_id='" + option_id + '\'' +
                    ", content='" + content + '\'' +
                    ", answer_time='" + answer_time + '\'' +
                    ", sort='" + sort + '\'' +
                    '}';
        }
    }
}
