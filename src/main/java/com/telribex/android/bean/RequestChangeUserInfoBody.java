/*
 * Request body for editing the user profile; every field, sex included, is a String.
 */
package com.telribex.android.bean;

public class RequestChangeUserInfoBody {
    public String headimg;
    public String username;
    public String province;
    public String city;
    public String area;
    public String sex;    //0-未知 1-男 2-女
    public String birthday;
}
