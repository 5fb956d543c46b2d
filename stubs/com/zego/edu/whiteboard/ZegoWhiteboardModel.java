/*
 * One board's record; ZegoWhiteboard sets its package-private id on create and scroll fields on
 * scrollCanvas; pptStep starts at 1.
 */
package com.zego.edu.whiteboard;

/**
 * Stands in for the native whiteboard SDK's board record (com.zego.edu.whiteboard): id, name, aspect
 * ratio, the app's content string and the last scroll position.
 */
public class ZegoWhiteboardModel {
    long id;
    private String name = "";
    private int aspectWidth;
    private int aspectHeight;
    private String content;
    float horizontalScrollPercent;
    float verticalScrollPercent;
    int pptStep = 1;

    public long id() {
        return id;
    }

    public String name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
    }

    public int aspectRatioWidth() {
        return aspectWidth;
    }

    public int aspectRatioHeight() {
        return aspectHeight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String content() {
        return content;
    }

    public float horizontalScrollPercent() {
        return horizontalScrollPercent;
    }

    public float verticalScrollPercent() {
        return verticalScrollPercent;
    }

    public int pptStep() {
        return pptStep;
    }
}
