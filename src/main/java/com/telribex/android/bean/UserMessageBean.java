/*
 * One site message with id, title, content, read flag and creation time, built either empty or
 * with all five fields at once.
 */
package com.telribex.android.bean;

import java.io.Serializable;

/**
 * One site message of the message list; Serializable, as it is passed to the detail page.
 * is_read: 0 unread, 1 read.
 */
public class UserMessageBean implements Serializable {

    private int id;
    private String title;
    private String content;
    /**
     * An int flag; the empty constructor leaves it 0, so a message built that way reads as unread.
     */
    private int is_read;
    private String created_at;

    /**
     * Leaves every String null and every int 0 until the setters run.
     */
    public UserMessageBean() {
    }

    /**
     * Sets all five fields in one call, in the order id, title, content, is_read, created_at.
     */
    public UserMessageBean(int id, String title, String content, int is_read, String created_at) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.is_read = is_read;
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
