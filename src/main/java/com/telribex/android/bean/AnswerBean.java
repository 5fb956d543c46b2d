package com.telribex.android.bean;

import java.io.Serializable;

/**
 * One option of a question. id, content, index, is_right and is_choose come from the server;
 * position (the row label) is set on the device. isChoose/setChoose read and write is_choose, so
 * a choice made on the device survives the option row binding it again from is_choose.
 */
public class AnswerBean implements Serializable {

    private int id;
    private String content;
    private String index;
    private int is_right;
    private int is_choose;
    private String position;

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
        return is_choose == 1;
    }

    public void setChoose(boolean choose) {
        is_choose = choose ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
                "id=" + id +
                ", index='" + index + '\'' +
                ", is_right=" + is_right +
                ", is_choose=" + is_choose +
                ", position='" + position + '\'' +
                '}';
    }
}
