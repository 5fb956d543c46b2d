/*
 * Wraps the unread message count in data.num, stored as given.
 */
package com.telribex.android.bean;

/**
 * Number of unread site messages (/api/user/messages/unread/num).
 */
public class ResponseUserUnreadNumInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 until set, which is also the count for no unread messages.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
