package com.telribex.android.util;

public class PriceUtil {

    /**
     * Formats a cent amount as yuan: "5" gives "0.05", "45" gives "0.45", "12345" gives "123.45".
     * Non-numeric input throws.
     */
    public static String format(String price){
        long aLong = Long.valueOf(price);
        if (aLong < 100 && aLong > 9){
            return "0."+aLong;
        }else if (aLong < 10){
            return "0.0"+aLong;
        }else {
            StringBuffer sb = new StringBuffer();
            String substring = price.substring(0, price.length() - 2);
            String substring1 = price.substring(price.length() - 2, price.length());
            return  sb.append(substring).append(".").append(substring1).toString();
        }
    }

}
