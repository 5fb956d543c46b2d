/*
 * Validates user input with regular expressions, each of which must match the whole string. Every
 * check except the Hong Kong one treats null or empty input as invalid.
 */
package com.telribex.android.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegularUtils {

    /**
     * 短信验证码
     *
     * @return
     */
    public static boolean checkSmsCodeRegular(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return value.matches("^\\d{6}$");
    }

    /**
     * 手机格式判断(中国大陆)
     *
     * @param value
     * @return
     */
    public static boolean checkPhoneRegular(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Eleven digits in total: a leading 1, a second digit from 3 to 9, then nine more. A
        // number starting with 12 fails.
        return value.matches("^1(3|4|5|6|7|8|9)\\d{9}$");
    }


    /**
     * 判断是否是香港手机号
     *
     * @param phone
     * @return 若为true，则这个字符串是香港手机号，否则不是
     */
    public static boolean checkHKPhoneRegular(String phone) throws PatternSyntaxException {
        /*
         * 八位数，用5,6,8和9字开头
         */
        Pattern p = Pattern.compile("^(5|6|8|9)\\d{7}$");
        //创建Matcher对象
        Matcher m = p.matcher(phone);
        // Eight digits beginning with 5, 6, 8 or 9. There is no empty check, so "" simply fails to
        // match.
        return m.matches();
    }

    /**
     * 密码格式判断
     *
     * @return
     */
    public static boolean checkPasswordRegular(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Same shape as the SMS code check: exactly six digits 0–9.
        return value.matches("^[0-9]{6}$");
    }


    /**
     * 目标体重限定 10-999
     *
     * @return
     */
    public static boolean checkTargetWeight(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // A non-zero first digit plus one or two more gives 10 to 999, so "05" and "1000" are
        // rejected.
        return value.matches("^(1|2|3|4|5|6|7|8|9)\\d{1,2}$");
    }

    /**
     * 目标日期限定 1-9999
     *
     * @return
     */
    public static boolean checkTargetDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Same idea with zero to three more digits, giving 1 to 9999 without leading zeros.
        return value.matches("^(1|2|3|4|5|6|7|8|9)\\d{0,3}$");
    }
}
