/*
 * An RxBus event carrying the new user name, fixed when it is constructed.
 */
package com.telribex.android.rxbus;

/**
 * 昵称修改成功
 */
public class UserNameChangeSuccessEvent {

    private String userName;

    public UserNameChangeSuccessEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
