/*
 * Checked exception for API errors whose public status, code, message and list fields stay unset
 * until a caller fills them.
 */
package com.telribex.android.httplib.exception;

import java.util.List;

/**
 * 自定义异常
 */

public class ApiException extends Exception {

    public boolean status;
    public String error_code;
    public String error_msg;
    public List<?>data;
    public List<?> list;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

}
