/*
 * Wraps the login check in data: the is_login flag and the user id, stored as given with no
 * checks.
 */
package com.telribex.android.bean;

/**
 * Whether the current token belongs to a logged-in user (api/status): is_login 1 or 0.
 */
public class ResponseLoginStatusInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both ints read 0 until set, so an unset reply looks like a logged-out user with id 0.
         */
        private int is_login;
        private int user_id;

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
