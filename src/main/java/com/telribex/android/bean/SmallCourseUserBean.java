/*
 * Response whose data has two parts: RetBean with result code, message, sequence and timestamp,
 * and DataLoginBean with the room login state, including role, room id, nickname, mic and camera
 * permissions and states, live-join limit and share flag.
 */
package com.telribex.android.bean;

public class SmallCourseUserBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public RetBean ret;

        public DataLoginBean data;

        public static class RetBean {
            public int code;
            public String message;
            public int seq;
            public long timestamp;
        }

        public static class DataLoginBean {
            public long login_time;
            public int role;
            public String room_id;
            public int uid;
            public int allow_turn_on_mic;
            public int allow_turn_on_camera;
            public String nick_name;
            public int mic;
            public int camera;
            public int default_mic_state;
            public int default_camera_state;
            public int max_join_live_num;
            public int can_share;
        }
    }
}
