package com.telribex.android.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter工具类
 *
 */

public class InputFilterUtil {

    /**
     * 不能输入空格
     */
    public static InputFilter[] noSpaceFilter() {
        // Returns a new array on each call. Passing it to setFilters replaces any filters already
        // on the view, such as a length limit.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only input that is exactly one space is dropped. Pasted text that contains
                // spaces passes. Returning null keeps the input unchanged.
                if (source.equals(" "))
                    return "";
                return null;
            }
        };
        return inputFilters;
    }

    /**
     * 不能输入空格和换行符
     */
    public static InputFilter[] noSpaceAndLineFeedFilter() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Same rule: only a single space or a single newline is dropped.
                if (source.equals(" ") || source.equals("\n"))
                    return "";
                return null;
            }
        };
        return inputFilters;
    }

    /**
     * 不能输入换行符
     */
    public static InputFilter[] noLineFeedFilter() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only input that is exactly one newline is dropped.
                if (source.equals("\n"))
                    return "";
                return null;
            }
        };
        return inputFilters;
    }
}
