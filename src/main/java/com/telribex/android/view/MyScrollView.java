/*
 * Forwards every scroll position change of a ScrollView to one optional listener, after the base
 * class has handled it. setScrollViewListener replaces any earlier listener, and passing null
 * stops the reports.
 */
package com.telribex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its scroll position to a ScrollViewListener.
 */
public class MyScrollView extends ScrollView {

    private ScrollViewListener mScrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base call comes first so that the framework's own scroll handling is never skipped.
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the scroll is only handled by the base class.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets in pixels, and oldx and oldy are the previous ones.
         */
        void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy);
    }
}
