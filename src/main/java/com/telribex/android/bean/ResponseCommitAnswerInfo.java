package com.telribex.android.bean;

/**
 * Reply of an answer sheet save or submit; sheet_id names the sheet the answers went to.
 */
public class ResponseCommitAnswerInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int sheet_id;

        public int getSheet_id() {
            return sheet_id;
        }

        public void setSheet_id(int sheet_id) {
            this.sheet_id = sheet_id;
        }
    }
}
