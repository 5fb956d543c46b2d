package com.telribex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout that reports how far its content is moved: its own scroll, or the pull offset
 * of the content while it is dragged for a refresh (positive pulled down, negative pulled up).
 */
public class ObservableRefreshLayout extends SmartRefreshLayout {

    private ScrollViewListener mScrollViewListener;
    private int mLastOffset;

    public ObservableRefreshLayout(Context context) {
        super(context);
    }

    public ObservableRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        report(-t);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pull moves the content by translation; each frame drawn while it moves is reported.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            report((int) content.getTranslationY());
        }
    }

    private void report(int offset) {
        if (offset != mLastOffset) {
            mLastOffset = offset;
            if (mScrollViewListener != null) {
                mScrollViewListener.onScrollChanged(offset);
            }
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(int y);
    }
}
