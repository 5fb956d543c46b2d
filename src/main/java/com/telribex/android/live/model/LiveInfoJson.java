/*
 * A plain mutable bean with one getter and one setter per field and no checks. Until a field is
 * set, its strings are null and its numbers are 0.
 */
package com.telribex.android.live.model;

/**
 * A live room as listed by the live server: host, title, cover and counters.
 */
public class LiveInfoJson {

    /**
     * An int, the same type as the room id held in CurLiveInfo.
     */
    private int roomId;
    private String hostId;
    private String hostName;
    private String title;
    private String cover;
    /**
     * Stored as given; nothing here keeps it from going negative.
     */
    private int watchCount;
    private int admireCount;
    /**
     * Kept as a long, unlike the int counters, so values beyond the int range fit.
     */
    private long timeSpan;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(int admireCount) {
        this.admireCount = admireCount;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }
}
