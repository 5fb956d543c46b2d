/*
 * Builds single-element InputFilter arrays for EditText.setFilters, which replaces any filters
 * already set. Also deletes text in an EditText the way a backspace key does.
 */
package com.telribex.android.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * InputFilter工具类
 *
 */

public class InputFilterUtil {

    /**
     * 不能输入空格
     */
    public static InputFilter[] noSpaceFilter() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted text is compared, so only an insertion that is exactly one
                // space is dropped. Returning "" discards the insertion; returning null keeps it
                // unchanged.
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
                // Same rule with two values: an insertion that is a lone space or a lone newline
                // is dropped.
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
                // Only an insertion that is exactly "\n" is dropped.
                if (source.equals("\n"))
                    return "";
                return null;
            }
        };
        return inputFilters;
    }

    /**
     * 删除选中的文字，或光标前的一个字符，光标留在删除的位置
     */
    public static void deleteBeforeCursor(EditText editText) {
        Editable text = editText.getText();
        int selStart = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int selEnd = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // The selection ends are ordered first because the start may lie after the end. On "abcd",
        // selection 1–3 removes "bc", and a bare cursor at 2 removes "b", leaving "acd" with the
        // cursor at 1. A cursor at 0, or a position of -1, does nothing.
        if (text != null && selStart >= 0 && selStart != selEnd) {
            text.delete(selStart, selEnd);
        } else if (text != null && selStart > 0) {
            text.delete(selStart - 1, selStart);
        }
    }
}
