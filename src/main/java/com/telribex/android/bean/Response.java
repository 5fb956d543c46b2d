package com.telribex.android.bean;

/**
 * Plain server reply for calls that return no payload. Failures arrive as HTTP errors with a
 * FailBean body, so callers only need to know the call succeeded.
 */
public class Response {

    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
