/*
 * Holds a device-report response: status flag, error code and message, request id, the saved
 * device record in DataBean, run time in DebugBean, and a list whose element type is left open.
 */
package com.telribex.android.bean;

import java.util.List;

public class DeviceReportBean {

    public DataBean data;
    public String error_code;
    public String request_id;
    public String error_msg;
    public boolean status;
    public DebugBean debug;
    public List<?> list;

    public static class DataBean {
        public int uid;
        public String deviceId;
        public String os;
        public String version;
        public String osVersion;
        public String phoneModel;
        public int id;
        public String created_at;
        public String updated_at;
    }

    public static class DebugBean {
        public String run_time;
    }
}
