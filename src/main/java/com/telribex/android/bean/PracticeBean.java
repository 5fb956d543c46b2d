/*
 * Holds one practice set: id, name, lock flag, question and answered counts, answer sheet id and
 * completion flag. It is Parcelable so it can pass between Android components, and getStrValue
 * turns the two counts into a progress percentage.
 */
package com.telribex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telribex.android.util.NumberFormatUtil;

/**
 * 测评
 */
public class PracticeBean implements Parcelable {

    private int id;
    private String name;
    private int is_lock;
    private int count;
    private int answer_count;
    private int sheet_id;
    private int is_complete;//是否答完 0未答完 1已答完

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public int getSheet_id() {
        return sheet_id;
    }

    public void setSheet_id(int sheet_id) {
        this.sheet_id = sheet_id;
    }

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

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    /**
     * The count 0 check returns "0%" so there is no division by zero. Otherwise answer_count /
     * (count * 0.01) gives a double percentage: 37 of 100 gives 37.0, which keep0Point formats
     * before the percent sign is appended.
     */
    public String getStrValue() {
        if (count == 0) return "0%";
        return NumberFormatUtil.keep0Point(answer_count / (count * 0.01)) + "%";
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back; a field added to
     * one must be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.is_lock);
        dest.writeInt(this.count);
        dest.writeInt(this.answer_count);
        dest.writeInt(this.sheet_id);
        dest.writeInt(this.is_complete);
    }

    /**
     * Reads the values in the order writeToParcel wrote them; any mismatch would shift every later
     * value.
     */
    protected PracticeBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.is_lock = in.readInt();
        this.count = in.readInt();
        this.answer_count = in.readInt();
        this.sheet_id = in.readInt();
        this.is_complete = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PracticeBean> CREATOR = new Parcelable.Creator<PracticeBean>() {
        @Override
        public PracticeBean createFromParcel(Parcel source) {
            return new PracticeBean(source);
        }

        @Override
        public PracticeBean[] newArray(int size) {
            return new PracticeBean[size];
        }
    };
}
