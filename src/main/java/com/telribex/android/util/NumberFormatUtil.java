/*
 * Rounds a double half-up to 0–3 decimal places with BigDecimal and returns an int or a float.
 */
package com.telribex.android.util;

import java.math.BigDecimal;

/**
 * 数值处理
 *
 */
public class NumberFormatUtil {

    //保留0位小数
    public static int keep0Point(double s) {
        BigDecimal bigDecimal = new BigDecimal(s);
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }


    //保留1位小数
    public static float keep1Point(double s) {
        // new BigDecimal(double) keeps the exact binary value, so 0.15 sits just below 0.15 and
        // comes out as 0.1. keep2Point uses valueOf's decimal string instead, so 2.675 becomes
        // 2.68 there.
        BigDecimal bigDecimal = new BigDecimal(s);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //保留2位小数
    public static float keep2Point(double s) {
        BigDecimal bigDecimal = BigDecimal.valueOf(s);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //保留3位小数
    public static float keep3Point(double s) {
        BigDecimal bigDecimal = new BigDecimal(s);
        return bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
    }

}
