/*
 * Carries pay details between Android components as a Parcelable: writeToParcel flattens the
 * fields, and CREATOR rebuilds an instance through the protected Parcel constructor, so both sides
 * must agree on field order.
 */
package com.telribex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalysisPayBean implements Parcelable {
    public String title;
    public int analysisType;

    public int integral;
    public int price;
    public int course_id;
    public int question_id;
    public int total_integral;

    public AnalysisPayBean() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: title first, then the six ints. Reordering
     * or adding a field on only one side shifts every later value.
     */
    protected AnalysisPayBean(Parcel in) {
        title = in.readString();

        analysisType = in.readInt();
        integral = in.readInt();
        price = in.readInt();
        course_id = in.readInt();
        question_id = in.readInt();
        total_integral = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);

        parcel.writeInt(analysisType);
        parcel.writeInt(integral);
        parcel.writeInt(price);
        parcel.writeInt(course_id);
        parcel.writeInt(question_id);
        parcel.writeInt(total_integral);

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<AnalysisPayBean> CREATOR = new Creator<AnalysisPayBean>() {
        @Override
        public AnalysisPayBean createFromParcel(Parcel in) {
            return new AnalysisPayBean(in);
        }

        @Override
        public AnalysisPayBean[] newArray(int size) {
            return new AnalysisPayBean[size];
        }
    };


}
