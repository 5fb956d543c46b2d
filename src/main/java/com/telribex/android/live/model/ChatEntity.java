/*
 * Mutable holder for one chat item: sender name, head, time, text content, and optional audio or
 * gift beans nested in ChatClientIdBean. Only getFormatTime derives a value; every other member
 * reads or writes its own field.
 */
package com.telribex.android.live.model;

import com.telribex.android.bean.ChatClientIdBean;
import com.telribex.android.util.TimeUtils;

public class ChatEntity {
    /**
     * Defaults to 1 until setType is called.
     */
    private int type = 1;
    private String head;
    private long time;
    private String content;
    /**
     * Starts true; only setImContent changes it.
     */
    private boolean isImContent = true;
    /**
     * Backing field for getSenderName and setSenderName, which use a different name.
     */
    private String grpSendName;
    private ChatClientIdBean.ContentBean.MsgBean.AudioBean audio;
    private ChatClientIdBean.ContentBean.MsgBean.GiftBean gift;


    public String getSenderName() {
        return grpSendName;
    }

    public void setSenderName(String name) {
        this.grpSendName = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Passes the stored time unconditionally to TimeUtils.longToString with pattern HH:mm
     * yyyy/MM/dd, so an unset time of 0 is formatted too.
     */
    public String getFormatTime() {

        return TimeUtils.longToString(this.time, "HH:mm yyyy/MM/dd");
    }

    public boolean isImContent() {
        return isImContent;
    }

    public void setImContent(boolean imContent) {
        isImContent = imContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChatClientIdBean.ContentBean.MsgBean.AudioBean getAudio() {
        return audio;
    }

    public void setAudio(ChatClientIdBean.ContentBean.MsgBean.AudioBean audio) {
        this.audio = audio;
    }

    public ChatClientIdBean.ContentBean.MsgBean.GiftBean getGift() {
        return gift;
    }

    public void setGift(ChatClientIdBean.ContentBean.MsgBean.GiftBean gift) {
        this.gift = gift;
    }
}
