package com.telribex.android.bean;

/**
 * Alipay order (/api/alipay/recharge): data is the signed order string handed to PayTask.
 */
public class ResponseAliPayInfo {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
