package com.telribex.android.bean;

import java.io.Serializable;

/**
 * One option of a question. id, content, index, is_right and is_choose come from the server;
 * position (the row label) and isChoose are set on the device.
 */
public class AnswerBean implements Serializable {

    private int id;
    private String content;
    private String index;
    private int is_right;
    private int is_choose;
    private String position;
    private boolean isChoose = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
                "id=" + id +
                ", index='" + index + '\'' +
                ", is_right=" + is_right +
                ", is_choose=" + is_choose +
                ", position='" + position + '\'' +
                ", isChoose=" + isChoose +
                '}';
    }
}
