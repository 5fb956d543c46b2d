/*
 * Turns an amount in cents, given as a digit string, into a string with two decimals.
 */
package com.telribex.android.util;

public class PriceUtil {

    public static String format(String price){
        long cents = Long.valueOf(price);
        // "5" gives "0.05", "50" gives "0.50", and "12345" gives "123.45" by splitting off the
        // last two characters. A non-numeric string throws NumberFormatException from
        // Long.valueOf.
        if (cents < 100 && cents > 9){
            return "0."+cents;
        }else if (cents < 10){
            return "0.0"+cents;
        }else {
            StringBuffer sb = new StringBuffer();
            String yuanPart = price.substring(0, price.length() - 2);
            String centPart = price.substring(price.length() - 2, price.length());
            return  sb.append(yuanPart).append(".").append(centPart).toString();
        }
    }

}
