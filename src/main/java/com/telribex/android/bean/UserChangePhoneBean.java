/*
 * Response carrying a UserInfoBean as its data.
 */
package com.telribex.android.bean;

public class UserChangePhoneBean extends BaseBean {
    public UserInfoBean data;
}
