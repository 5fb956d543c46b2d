/*
 * RecyclerView that lets the normal measure pass run and then caps the measured height at
 * mMaxHeight. The value -1 means no cap.
 */
package com.telribex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LimitHeightRecyclerView extends RecyclerView {

    private int mMaxHeight = -1;

    public LimitHeightRecyclerView(Context context) {
        super(context);
    }

    public LimitHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int measuredHeight = getMeasuredHeight();
        // Example: content measuring 900 with a cap of 600 reports 600, while content of 400 keeps
        // 400. A cap of 0 yields zero height.
        if (mMaxHeight > -1 && measuredHeight > mMaxHeight) {
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // The layout request makes the new cap apply on the next measure pass rather than waiting
        // for an unrelated layout.
        requestLayout();
    }
}
