package com.telribex.android.bean;

import java.util.List;

/**
 * One question while practising. The server fields (id, type, content, options, is_collect) come
 * from the question detail; tag, chosen answer and timing are kept on the device.
 * type: 0 填空, 1 单选, 2 多选, 3 简答.
 */
public class ExercisesBean {

    private int id;
    private int type;
    private String content;
    private int is_collect;
    private List<AnswerBean> options;

    private int tagId;
    private String tagName;
    private String answer;
    private int answerId;
    /**
     * Seconds spent on this question, counted by the page timer.
     */
    private int answer_time;
    /**
     * When the question was last shown (ms), 0 while not shown.
     */
    private long startTime;
    /**
     * Total seconds shown so far.
     */
    private long time;
    /**
     * The answer saved on the sheet for this question, if any.
     */
    public ExercisesCheckResultBean exercisesCheckResultBean;

    public ExercisesBean() {
    }

    public ExercisesBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<AnswerBean> getOptions() {
        return options;
    }

    public void setOptions(List<AnswerBean> options) {
        this.options = options;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getAnswer_time() {
        return answer_time;
    }

    public void setAnswer_time(int answer_time) {
        this.answer_time = answer_time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ExercisesBean{" +
                "id=" + id +
                ", type=" + type +
                ", is_collect=" + is_collect +
                ", tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", answer='" + answer + '\'' +
                ", answerId=" + answerId +
                ", answer_time=" + answer_time +
                ", time=" + time +
                ", options=" + options +
                '}';
    }
}
