/*
 * Wraps the points reply, where the balance sits in a nested data object. Callers read
 * getData().getIntegral() only after checking that data is not null.
 */
package com.telribex.android.bean;

/**
 * The user's points balance (/api/user/integral).
 */
public class IntegralBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
