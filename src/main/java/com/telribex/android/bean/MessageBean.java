/*
 * Wraps a single message reply. Its fields sit in a nested data object holding the id, title,
 * body, read flag and creation time, all copied from the server as they come.
 */
package com.telribex.android.bean;

/**
 * One site message (api/user/messages/{id}).
 */
public class MessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        /**
         * A numeric read flag from the server, not a boolean, so compare it to a value rather than
         * testing it as true or false.
         */
        private int is_read;
        /**
         * Kept as the server's string; this class does no date parsing.
         */
        private String created_at;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
