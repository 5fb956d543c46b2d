/*
 * Holds the temporary COS access reply: a credentials block with the secret id, secret key and
 * session token, the start and expiry times of the keys, and the bucket and region they apply to.
 * Values are only stored; nothing here checks expiry or signs requests.
 */
package com.telribex.android.cos;

/**
 * Tencent Cloud COS temporary keys (/api/qcloud/sts), in the STS reply shape.
 */
public class ResponseTempSignInfo {

    private CredentialsBean credentials;
    /**
     * The start and expiry times are longs kept as received; the class converts no units.
     */
    private long startTime;
    private long expiredTime;
    private String bucket;
    /**
     * Region of the bucket, sent beside it rather than inside credentials.
     */
    private String region;

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public void setCredentials(CredentialsBean credentials) {
        this.credentials = credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Groups the three temporary secrets; each is a String stored as given.
     */
    public static class CredentialsBean {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
