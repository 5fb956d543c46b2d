/*
 * Holds the user's chosen categories and a last-update string. Each entry is a Parcelable pair of
 * id and name, so the list can travel through an Intent or a Bundle. The Parcel constructor and
 * writeToParcel must stay in step.
 */
package com.telribex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The question bank categories the user has opened (/api/v1/user/categorys) and when they were
 * last updated.
 */
public class QuestionUserCategorysBean {

    private List<ListBean> list;
    /**
     * A server string kept as is; no parsing happens here.
     */
    private String updated_at;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Parcelable, as the list is handed to the bank manager screen in an Intent.
     */
    public static class ListBean implements Parcelable {
        private int id;
        private String name;

        public ListBean() {
        }

        public ListBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Reads in exactly the order writeToParcel writes, the int first and then the string;
         * reordering either side would mix up id and name.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors or other special objects.
            return 0;
        }

        /**
         * Android's required static factory, which rebuilds single entries and arrays of entries
         * when the parcel is read.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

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
    }
}
