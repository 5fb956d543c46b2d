/*
 * Wraps one answer sheet report as a DataBean that holds the sheet's two titles, the right-answer
 * count, the rate and the answer time, plus the questionnaire and the per-question results.
 * QuestionnaireBean nests a minimal CourseBean of just id and title. Every class here is a getter
 * and setter holder with no derived values and no shared state.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * Report of one answer sheet (/api/sheets/{id}): score, time, and the recorded answers.
 */
public class ResponseCheckReportInfo {

    /**
     * Null until set, so callers check it before reading any report field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title1;
        private String title2;
        /**
         * Stored apart from rate; nothing here recomputes one from the other, so the two are shown
         * exactly as the reply gives them.
         */
        private int right_count;
        /**
         * Share of right answers, 0..1.
         */
        private float rate;
        /**
         * Total answer time in seconds.
         */
        private int answer_time;
        private QuestionnaireBean questionnaire;
        /**
         * The getter returns this same list object, so a caller that modifies the returned list
         * changes this report too.
         */
        private List<ExercisesCheckResultBean> answer_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public int getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(int answer_time) {
            this.answer_time = answer_time;
        }

        public QuestionnaireBean getQuestionnaire() {
            return questionnaire;
        }

        public void setQuestionnaire(QuestionnaireBean questionnaire) {
            this.questionnaire = questionnaire;
        }

        public List<ExercisesCheckResultBean> getAnswer_list() {
            return answer_list;
        }

        public void setAnswer_list(List<ExercisesCheckResultBean> answer_list) {
            this.answer_list = answer_list;
        }

        /**
         * The exercise set of the sheet; course is null for sets outside a course.
         */
        public static class QuestionnaireBean {
            private int id;
            private String name;
            /**
             * Callers must null-check this before reading the course title or id.
             */
            private CourseBean course;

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

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            /**
             * A separate type from the other CourseBean classes in this package despite the shared
             * name; only id and title are mapped here.
             */
            public static class CourseBean {
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
