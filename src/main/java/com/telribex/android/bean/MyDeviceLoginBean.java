/*
 * Response listing device login records, each with device details, IP address and login time.
 */
package com.telribex.android.bean;

import com.telribex.android.Constants;

import java.util.List;

public class MyDeviceLoginBean extends BaseBean{

    public List<DataBean> data;

    public static class DataBean {
        public String deviceId;
        public String os;
        public String osVersion;
        public String phoneModel;
        public String version;
        public int uid;
        public int id;
        public String ip;
        public long loginTime;
        /**
         * Multiplies loginTime by 1000 and formats it with no guard, so a time of zero is
         * formatted as well.
         */
        public String getShowTime(){
            return Constants.mDateDetail.format(loginTime*1000);
        }
    }
}
