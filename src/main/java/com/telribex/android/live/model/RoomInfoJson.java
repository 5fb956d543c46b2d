package com.telribex.android.live.model;

/**
 * One entry of the live room list: the host's user id and the room's info.
 */
public class RoomInfoJson {

    private String uid;
    private LiveInfoJson info;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LiveInfoJson getInfo() {
        return info;
    }

    public void setInfo(LiveInfoJson info) {
        this.info = info;
    }
}
