/*
 * A plain bean with one getter and one setter per field and no checks. Its strings are null and
 * its duration is 0 until set.
 */
package com.telribex.android.live.model;

/**
 * A recorded live session: title, play url, cover, when and how long.
 */
public class RecordInfo {

    private String title;
    private String userId;
    private String playUrl;
    private String cover;
    /**
     * Stored as text exactly as given; nothing here parses it as a date.
     */
    private String createTime;
    /**
     * An int that nothing here converts or checks.
     */
    private int duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
