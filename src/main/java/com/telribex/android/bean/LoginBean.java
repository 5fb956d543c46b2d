/*
 * Wraps the login reply, whose only field here is the user id inside data. Callers must null-check
 * data before reading the id.
 */
package com.telribex.android.bean;

/**
 * Login reply; data carries the logged-in user's id.
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int user_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
