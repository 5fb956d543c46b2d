package com.telribex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width by the ratio set with setOriginalSize.
 */
public class RatioImageView extends AppCompatImageView {

    private int mOriginalWidth;
    private int mOriginalHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width and height of the source, e.g. (1, 1) for a square; non-positive values turn it off.
     */
    public void setOriginalSize(int width, int height) {
        mOriginalWidth = width;
        mOriginalHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mOriginalWidth > 0 && mOriginalHeight > 0) {
            int width = getMeasuredWidth();
            int height = (int) ((long) width * mOriginalHeight / mOriginalWidth);
            setMeasuredDimension(width, height);
        }
    }
}
