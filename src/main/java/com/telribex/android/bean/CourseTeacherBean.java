/*
 * Holds one teacher's profile as plain fields. Implementing Serializable lets the whole object be
 * written into a Bundle or an Intent as a single value.
 */
package com.telribex.android.bean;

import java.io.Serializable;

/**
 * A course's teacher; content is the HTML introduction.
 */
public class CourseTeacherBean implements Serializable {

    private int id;
    private String name;
    /**
     * An image reference for the teacher's avatar, kept exactly as the server sends it.
     */
    private String headimg;
    /**
     * The teacher's job title, kept separate from the HTML introduction in content.
     */
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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
}
