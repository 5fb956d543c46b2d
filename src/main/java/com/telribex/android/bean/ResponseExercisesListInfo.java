/*
 * Carries two parts of one reply side by side: a DataBean with the two titles, and a list of
 * ListBean questions. Each question holds an id, a type, a tag id and a name, plus a QuestionBean
 * with its own id and option list. Each option has an id, content, an index label and a
 * right-answer flag. All are getter and setter holders with no derived values and no shared state.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * The questions of a practice (/api/questions, /api/v1/questions); data holds the page titles.
 */
public class ResponseExercisesListInfo {

    private DataBean data;
    /**
     * A sibling of data rather than part of it, so either one can be null independently of the
     * other.
     */
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private String title1;
        private String title2;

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
    }

    /**
     * One question of the list: its id, type and tag; question carries the options when sent.
     */
    public static class ListBean {
        private int id;
        /**
         * A raw int code; nothing here maps it to a kind of question.
         */
        private int type;
        private int tag_id;
        private String name;
        /**
         * Callers must null-check this before asking for its options.
         */
        private QuestionBean question;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public static class QuestionBean {
            /**
             * Kept apart from ListBean.id, and the two ids are never compared in this class.
             */
            private int id;
            private List<OptionsBean> options;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public static class OptionsBean {
                private int id;
                private String content;
                /**
                 * A String, not an int, so it holds the option's label as sent; sorting it as text
                 * would put "10" before "2".
                 */
                private String index;
                /**
                 * Only an int flag is stored; nothing here checks how many options of a question
                 * have it set.
                 */
                private int is_right;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public int getIs_right() {
                    return is_right;
                }

                public void setIs_right(int is_right) {
                    this.is_right = is_right;
                }
            }
        }
    }
}
