/*
 * Holds one course together with its exercise sets. getDateStr turns the course's start and end
 * times into a display range through TimeUtils, or returns a fixed label when the course is marked
 * perpetual.
 */
package com.telribex.android.bean;

import com.telribex.android.util.TimeUtils;

import java.util.List;

/**
 * A bought course with its exercise sets (questionnaires_list), shown as one group of the course
 * practice list.
 */
public class CoursePracticeBean {

    private int id;
    private String title;
    /**
     * Start and end are int times that are only formatted, through TimeUtils.longToString, in
     * getDateStr.
     */
    private int start_time;
    private int end_time;
    private int is_perpetual;
    private List<PracticeBean> questionnaires_list;

    /**
     * Perpetual courses get a fixed label, others start-end as yyyy/MM/dd.
     */
    public String getDateStr() {
        // Only the value 1 counts as perpetual; any other value falls through to the date range.
        if (is_perpetual == 1) {
            return "长期";
        }
        // Both ends use the same pattern, so a course running from one day to another prints as
        // two full dates joined by a hyphen.
        return TimeUtils.longToString(start_time, "yyyy/MM/dd") + "-" + TimeUtils.longToString(end_time, "yyyy/MM/dd");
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

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getIs_perpetual() {
        return is_perpetual;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public List<PracticeBean> getQuestionnaires_list() {
        return questionnaires_list;
    }

    public void setQuestionnaires_list(List<PracticeBean> questionnaires_list) {
        this.questionnaires_list = questionnaires_list;
    }
}
