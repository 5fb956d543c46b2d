/*
 * Builds all its views in code: a header row, a week-day row and a fixed 6 × 7 grid of cells, each
 * cell a vertical pair of number and mark TextViews. The state is the shown year and month, the
 * selected day, today and the mark map. Every change rewrites all 42 cells through render(), which
 * also recomputes the column of the 1st. Taps reach onCellClick through per-cell listeners.
 * Horizontal swipes are taken from the children in onInterceptTouchEvent and finished in
 * onTouchEvent, which calls showMonthOffset just as the header buttons do. onCellClick and
 * showMonthOffset call the listeners only after render, so the grid already matches what they are
 * told.
 */
package com.telribex.android.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telribex.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a title with previous / next buttons, the week days (Sunday first) and the grid of
 * the month's days. Today is selected at start. A tap on a day selects it and calls
 * OnDateSelectedListener with isClick true; changing the month (buttons or a horizontal swipe) calls
 * OnMonthChangeListener and then selects today, or the 1st, with isClick false. Days found in the
 * map given to setSchemeDate (keyed by Calendar.toString(), yyyyMMdd) show their mark text below
 * the number, in their mark colour.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows always fit a month: at most 6 leading blanks plus 31 days is 37 of the 42 cells.
     */
    private static final int ROWS = 6;
    /**
     * Used for marked days whose schemeColor is 0, the int default when no colour was set.
     */
    private static final int DEFAULT_SCHEME_COLOR = 0xFFFF3434;

    private final TextView mTvTitle;
    /**
     * Cells in reading order; index = row * 7 + column.
     */
    private final LinearLayout[] mCells = new LinearLayout[ROWS * 7];
    /**
     * Marks keyed by yyyyMMdd, filled by copying the entries of the map given to setSchemeDate.
     */
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final int mSelectedColor;
    private final int mTextColor;
    /**
     * How far a finger must move before the touch can count as a swipe.
     */
    private final int mTouchSlop;

    private int mShowYear;
    private int mShowMonth;
    /** Weekday column (0 = Sunday) of the 1st of the shown month. */
    private int mFirstColumn;
    private Calendar mSelected;
    /**
     * Set once from the clock at construction; it drives today's colour and the selection after a
     * month change.
     */
    private final Calendar mToday;

    private OnDateSelectedListener mDateSelectedListener;
    private OnMonthChangeListener mMonthChangeListener;

    private float mDownX;
    private float mDownY;
    /**
     * True once the current touch has become a horizontal swipe; from then on this view takes the
     * touch.
     */
    private boolean mSwiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelectedColor = ContextCompat.getColor(context, R.color.C3);
        mTextColor = ContextCompat.getColor(context, R.color.color_22);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Height in px of the header buttons and grid cells; dp rounds, so 44 dp at density 2.625
        // is 115.5 + 0.5, giving 116.
        int cellHeight = dp(44);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvPre = headerText("‹");
        tvPre.setOnClickListener(v -> showMonthOffset(-1));
        mTvTitle = headerText("");
        TextView tvNext = headerText("›");
        tvNext.setOnClickListener(v -> showMonthOffset(1));
        header.addView(tvPre, new LayoutParams(cellHeight, cellHeight));
        // Width 0 with weight 1 gives the title all the width between the two square buttons.
        header.addView(mTvTitle, new LayoutParams(0, cellHeight, 1));
        header.addView(tvNext, new LayoutParams(cellHeight, cellHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(name);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Each label takes an equal seventh of the width, matching the grid columns below.
            week.addView(tv, new LayoutParams(0, dp(30), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                // The day's number over its mark text.
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                TextView number = new TextView(context);
                number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView mark = new TextView(context);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                cell.addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                cell.addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Copied into a final local for the lambda; a cell keeps its index for good, and
                // render only changes what it shows.
                final int index = row * 7 + column;
                cell.setOnClickListener(v -> onCellClick(index));
                mCells[index] = cell;
                line.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        java.util.Calendar now = java.util.Calendar.getInstance();
        // java.util.Calendar months start at 0, so adding 1 gives this class's 1..12.
        mToday = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShowYear = mToday.getYear();
        mShowMonth = mToday.getMonth();
        // Draws the current month before any listener exists; each listener learns the state when
        // it is set.
        render();
    }

    /** Sets the listener and tells it the day selected now. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
        if (listener != null) {
            listener.onDateSelected(withScheme(mSelected), false);
        }
    }

    /** Sets the listener and tells it the month shown now. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
        if (listener != null) {
            listener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Replaces the marks rather than merging them; null just clears them.
        mSchemes.clear();
        if (schemeDates != null) {
            mSchemes.putAll(schemeDates);
        }
        render();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        render();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each new touch starts out as no swipe, so taps still reach the cells.
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move counts once it passes the touch slop and is more horizontal than
                // vertical: with a slop of 24, dx 30 and dy 10 start a swipe, while dx 30 and dy
                // 40 do not. Once set, the flag stays on for the rest of the touch.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                }
                break;
        }
        // Returning true takes the rest of the gesture from the child cell, which then gets a
        // cancel instead of a click.
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mSwiping) {
            mSwiping = false;
            float dx = event.getX() - mDownX;
            // Only a swipe longer than a sixth of the width changes the month (180 px on a 1080 px
            // view); a shorter swipe is still consumed, so no cell gets clicked.
            if (Math.abs(dx) > getWidth() / 6f) {
                // Swiping to the right goes back a month.
                showMonthOffset(dx > 0 ? -1 : 1);
            }
            return true;
        }
        // While swiping, every event is consumed here; otherwise LinearLayout's default handling
        // decides.
        return mSwiping || super.onTouchEvent(event);
    }

    private void onCellClick(int index) {
        // Maps a cell index to a day: with the 1st in column 3, index 3 is day 1 and index 10 is
        // day 8. Leading and trailing blanks fall outside 1..days and are ignored.
        int dayOfMonth = index - mFirstColumn + 1;
        if (dayOfMonth < 1 || dayOfMonth > daysInMonth(mShowYear, mShowMonth)) {
            return;
        }
        mSelected = day(mShowYear, mShowMonth, dayOfMonth);
        render();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(withScheme(mSelected), true);
        }
    }

    private void showMonthOffset(int offset) {
        // Counts months from zero (year*12 + month-1) so an offset can cross years: year Y, month
        // 1 with offset -1 gives Y*12 - 1, which is year Y-1, month 12.
        int index = mShowYear * 12 + (mShowMonth - 1) + offset;
        mShowYear = index / 12;
        mShowMonth = index % 12 + 1;
        boolean currentMonth = mShowYear == mToday.getYear() && mShowMonth == mToday.getMonth();
        // In today's month the selection goes back to today; in any other month it moves to the
        // 1st.
        mSelected = currentMonth ? mToday : day(mShowYear, mShowMonth, 1);
        render();
        // The month listener is called before the date listener, so the date handler sees a month
        // that has already been announced.
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(withScheme(mSelected), false);
        }
    }

    private void render() {
        mTvTitle.setText(mShowYear + "年" + mShowMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        // clear() drops the time fields that getInstance() filled in, so only the date set next is
        // used.
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0..6 with Sunday in
        // column 0, matching WEEK_DAYS.
        mFirstColumn = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysInMonth(mShowYear, mShowMonth);
        for (int i = 0; i < mCells.length; i++) {
            LinearLayout cell = mCells[i];
            TextView number = (TextView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            int dayOfMonth = i - mFirstColumn + 1;
            // Cells are reused across months, so blank ones are emptied, lose their background and
            // stop taking clicks.
            if (dayOfMonth < 1 || dayOfMonth > days) {
                number.setText("");
                mark.setText("");
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar date = day(mShowYear, mShowMonth, dayOfMonth);
            boolean selected = date.equals(mSelected);
            // The selected day is white on the oval, today (when not selected) takes the selection
            // colour, and all other days use the normal text colour.
            int textColor = selected ? Color.WHITE : date.equals(mToday) ? mSelectedColor : mTextColor;
            number.setText(String.valueOf(dayOfMonth));
            number.setTextColor(textColor);
            // Marks are looked up by the yyyyMMdd key, so the keys of the map given to
            // setSchemeDate must match Calendar.toString().
            Calendar scheme = mSchemes.get(date.toString());
            boolean marked = scheme != null && scheme.hasScheme();
            mark.setText(marked ? scheme.getScheme() : "");
            // White on the selected oval and for empty unmarked text; otherwise the mark's own
            // colour, or the default when that colour is 0.
            mark.setTextColor(!marked || selected ? Color.WHITE
                    : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR);
            cell.setClickable(true);
            if (selected) {
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(mSelectedColor);
                cell.setBackground(background);
            } else {
                cell.setBackground(null);
            }
        }
    }

    /** The day with its marks when setSchemeDate gave some, else the plain day. */
    private Calendar withScheme(Calendar date) {
        Calendar scheme = mSchemes.get(date.toString());
        // With a mark, the listener gets the Calendar object taken from the given map; without
        // one, a new plain day, so callers never receive mSelected or mToday themselves.
        return scheme != null ? scheme : day(date.getYear(), date.getMonth(), date.getDay());
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        return calendar;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum follows leap years, so February gives 28 or 29.
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private TextView headerText(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 30 dp at density 2.625 is 78.75 + 0.5, giving 79.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDateSelectedListener {
        /**
         * isClick is true only for a tap on a day; it is false for the report made when the
         * listener is set and for month changes.
         */
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
