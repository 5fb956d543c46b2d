/*
 * Makes the expandable list measure itself at the full height of all its rows instead of a
 * scrolling window, so it can sit inside an outer scrolling container.
 */
package com.telribex.android.activity.practice.questionbankmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandableListViewForScroll extends ExpandableListView {

    int intexpandSpec;

    public ExpandableListViewForScroll(Context context) {
        super(context);
    }

    public ExpandableListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListViewForScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        /**
         * 重新计算ExpandableListView的宽高
         *
         * @see android.view.View#measure(int, int)
         */
        intexpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits. With AT_MOST and that size, the list measures every row and reports
        // their total height.
        super.onMeasure(widthMeasureSpec, intexpandSpec);

    }
}
