/*
 * Server reply describing one device: operating system and its version, device id, version, login
 * time, state, trust and in-use flags, and phone model.
 */
package com.telribex.android.bean;

public class DeviceInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int uid;
        public String os;
        public String deviceId;
        public String version;
        public String osVersion;
        public long loginTime;
        public int state;
        public int trust;
        public int isUsing;
        /**
         * 手机型号
         */
        public String phoneModel;
    }
}
