/*
 * Payment request body; all ids and flags, is_book included, are sent as Strings.
 */
package com.telribex.android.bean;

public class RequestPayBody {
    public String course_id;
    public String month_card_id;
    public String address_id;
    public String question_id;
    public String is_book; //是否需要支持发票，0：不需要，1,：需要
    public String question_explain_type;
    public String device;
}
