package com.telribex.android.bean;

/**
 * Reply of the forget-password reset; callers only need to know it succeeded.
 */
public class ForgetPasswordBean {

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
