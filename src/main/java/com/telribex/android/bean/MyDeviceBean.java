/*
 * Response listing the user's devices, with helpers that build display text for last login time,
 * model name and trust state.
 */
package com.telribex.android.bean;

import com.telribex.android.Constants;
import com.telribex.android.httplib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName MyDeviceBean
 */
public class MyDeviceBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable{

        /**
         * Multiplies loginTime by 1000 before formatting it; a time of zero or less gives an empty
         * string.
         */
        public String getShowTime() {
            if (loginTime > 0)
                return Constants.mDateDetail.format(loginTime * 1000);
            return "";
        }

        /**
         * Uses phoneModel when it is not empty, otherwise the OS name followed by the unknown
         * label.
         */
        public String getDevicePhoneModel() {
            if (!StringUtils.isEmpty(phoneModel))
                return phoneModel;
            return os + "未知";
        }

        /**
         * The ban check comes first, so state 1 shows banned even when trust is 1; otherwise trust
         * 1 shows trusted and any other value untrusted.
         */
        public String getDeviceTrust() {
            if (state == 1)
                return "已封禁";
            if (trust == 1)
                return "已信任";
            return "未信任";
        }

        public int uid;
        public String deviceId;
        public String phoneModel;
        public String os;
        public String osVersion;
        public String version;
        public int state;
        public int isUsing;
        public int trust;
        public long loginTime;
    }
}
