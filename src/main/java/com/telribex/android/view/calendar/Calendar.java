/*
 * A serializable date value (year, month 1..12, day) with optional marks. equals and hashCode use
 * only the date, so two objects for the same day are equal whatever their marks, and toString
 * gives the zero-padded yyyyMMdd key. The extra-mark list is created by the first addScheme and is
 * null until then.
 */
package com.telribex.android.view.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of the CalendarView (month 1..12) with its optional marks: a main mark text and colour
 * (setScheme / setSchemeColor) and a list of extra marks (addScheme).
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * Null until the first addScheme.
     */
    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    public boolean hasScheme() {
        // Only the main mark counts here; a day that has only addScheme marks returns false, and
        // so does an empty mark text.
        return scheme != null && scheme.length() > 0;
    }

    /**
     * A null argument gives false; marks are not compared.
     */
    boolean isSameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses only the date: year Y with month 3 and day 7
        // gives Y*10000 + 307.
        return year * 10000 + month * 100 + day;
    }

    /** yyyyMMdd, the key CalendarView looks marks up by. */
    @Override
    public String toString() {
        // The leading year + "" makes the whole expression string concatenation. Months and days
        // below 10 get a zero, so month 3 and day 7 give the suffix "0307" after the year.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** An extra mark of a day: a colour and a short text. */
    public static class Scheme implements Serializable {
        private int color;
        private String text;

        /**
         * Leaves color at 0 and text at null.
         */
        public Scheme() {
        }

        public Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }

        public int getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }
}
