/*
 * Carries a WeChat pay order reply: data holds the order number and, under url, the signing fields
 * for the client payment request. Every field is stored as given; nothing here builds, checks or
 * signs anything.
 */
package com.telribex.android.bean;

/**
 * WeChat pay order (/api/wechatpay/recharge); data.url holds the signed PayReq fields.
 */
public class ResponseWeChatPayInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Order number of this payment, kept apart from the signing fields in url.
         */
        private String order_sn;
        /**
         * Despite its name, url is an object, not a link: it nests the six signing fields.
         */
        private UrlBean url;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public UrlBean getUrl() {
            return url;
        }

        public void setUrl(UrlBean url) {
            this.url = url;
        }

        /**
         * All six fields are Strings, timestamp included, so they are handed on exactly as
         * received with no parsing.
         */
        public static class UrlBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * Signature over the other fields as the server produced it; this class does not
             * compute or verify it.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
