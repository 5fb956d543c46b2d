/*
 * Holds the logged-in user's profile fields and two display helpers: getPhoneStr gives the phone
 * with null turned into an empty string, and getSexStr maps the sex code to a label. Apart from
 * those two, each getter and setter only stores or returns its field.
 */
package com.telribex.android.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server sends it (/api/users). sex: 0 保密, 1 男, 2 女; integral is the
 * points balance.
 */
public class UserInfoBean implements Serializable {

    private int id;
    private String username;
    private String headimg;
    private String phone;
    private String area_code;
    /**
     * An int code; 0 is also what an unset field reads as, which getSexStr shows as 保密.
     */
    private int sex;
    /**
     * Points balance as an int; no arithmetic on it happens here.
     */
    private int integral;
    private String birthday;
    private String province;
    private String city;
    private String area;

    /**
     * The phone number, never null.
     */
    public String getPhoneStr() {
        // Lets callers put the phone straight into text without a null check; an empty phone stays
        // empty.
        return phone == null ? "" : phone;
    }

    /**
     * Label of sex in the order of the sex picker: 0 保密, 1 男, 2 女.
     */
    public String getSexStr() {
        // Any code other than 1 or 2 falls to default, so 0, negatives and unknown values like 3
        // all show 保密.
        switch (sex) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
