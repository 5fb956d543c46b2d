/*
 * Represents one row of an answer-check result list, which is either a tag header or an option
 * row. A multi-type adapter reads getItemType to choose the layout, so the itemType field decides
 * how the shared fields are shown.
 */
package com.telribex.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExercisesCheckResultBean implements MultiItemEntity {
    /**
     * Item types returned by getItemType; the no-argument constructor leaves a row as CONTENT.
     */
    public static final int TAGS_TITLE = 1;
    public static final int CONTENT = 2;

    private int id;
    private int question_id;
    private String option_id;
    private String option;
    public String content;
    /**
     * Correctness flag kept as an int.
     */
    private int is_right;
    public int tag_id;
    public String tag;
    /**
     * Index label kept as a String, next to the numeric oldIndex.
     */
    public String index;
    public int oldIndex; //原顺序
    private int itemType = CONTENT; //布局类型
    public int answer_time; //本次答题用时(秒)
    public int type; //选项类型(0阅读,1播放)

    /**
     * Creates an option row, since itemType keeps its CONTENT default.
     */
    public ExercisesCheckResultBean() {
    }

    /**
     * Sets the row kind, normally TAGS_TITLE or CONTENT; any other int is passed on unchecked to
     * the adapter.
     */
    public ExercisesCheckResultBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Prints every field for logging; a null String shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ExercisesCheckResultBean{" +
                "id=" + id +
                ", question_id=" + question_id +
                ", option_id='" + option_id + '\'' +
                ", option='" + option + '\'' +
                ", is_right=" + is_right +
                ", index='" + index + '\'' +
                ", content='" + content + '\'' +
                ", tag_id=" + tag_id +
                ", tag='" + tag + '\'' +
                ", oldIndex=" + oldIndex +
                ", itemType=" + itemType +
                ", answer_time=" + answer_time +
                ", type=" + type +
                '}';
    }

    /**
     * Returns the kind fixed at construction; there is no setter, so a row cannot change kind
     * later.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
