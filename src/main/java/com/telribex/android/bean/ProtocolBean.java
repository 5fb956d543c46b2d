/*
 * Wraps the protocol reply: the title and the HTML body sit in a nested data object. That object
 * may be null, so callers check getData before reading either field.
 */
package com.telribex.android.bean;

/**
 * The registration protocol; content is HTML.
 */
public class ProtocolBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String content;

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
    }
}
