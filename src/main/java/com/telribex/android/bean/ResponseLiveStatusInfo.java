/*
 * Wraps the live room state in data.status; the class stores that one value and nothing else.
 */
package com.telribex.android.bean;

/**
 * Live room state (/api/live/status): 0 not started, 1 live, 2 ended.
 */
public class ResponseLiveStatusInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int field reads 0 until set, the same value as not started.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
