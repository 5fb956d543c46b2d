/*
 * Passes each scroll change of a ScrollView to one optional listener, together with the view
 * itself. This lets one listener serve several scroll views and tell them apart.
 */
package com.telribex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that hands itself and each new scroll position to a ScrollViewListener.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener mScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Only one listener is kept: a later call replaces it, and null turns the reports off.
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            // Passing this gives the listener the scrolled view without it having to hold its own
            // reference.
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * scrollView is the view that scrolled, x and y are the new offsets in pixels, and oldx
         * and oldy are the previous ones.
         */
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
