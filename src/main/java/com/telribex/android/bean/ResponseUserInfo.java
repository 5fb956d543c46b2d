/*
 * Wraps the logged-in user's record, a UserInfoBean, under data; stored as given.
 */
package com.telribex.android.bean;

/**
 * The logged-in user (/api/users).
 */
public class ResponseUserInfo {

    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
