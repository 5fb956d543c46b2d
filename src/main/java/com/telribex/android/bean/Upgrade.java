package com.telribex.android.bean;

/**
 * Version check reply (newApi/version/checkVersion); data is null when no newer version exists.
 */
public class Upgrade extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int versionCode;
        public String versionName;
        public String content;
        public String url;
        public String md5;
        /**
         * 1 forces the upgrade.
         */
        public int force;
    }
}
