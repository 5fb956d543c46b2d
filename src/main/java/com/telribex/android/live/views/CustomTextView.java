/*
 * Makes a TextView report a height computed from its text's single-line width instead of from its
 * laid-out lines. The width budget starts at the display width, or whatever fixViewWidth sets.
 * onMeasure then replaces the measured height with row count times font line height, plus compound
 * padding.
 */
package com.telribex.android.live.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomTextView extends TextView {
    /**
     * Total width in pixels before the parent's and this view's horizontal padding are subtracted.
     */
    private float mWidth=0;


    public CustomTextView(Context context) {
        this(context, null, 0);
    }

    /**
     * XML inflation uses this constructor, which starts mWidth at the display width like the others.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cast means these views must be created with an Activity context.
        mWidth = ( (Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 手动设置该View的宽度（注意要代上padding的值）
     */
    public void fixViewWidth(float width) {
        this.mWidth = width;
    }

    /**
     * Example: mWidth 1080, parent padding 20+20 and own padding 10+10 leave 1020. Text measuring
     * 2500 px gives ceil(2.45)=3 rows, and 3 rows times a 40 px ascent-to-descent height gives
     * 120. Empty text gives 0 rows and 0 height. The parent must be a LinearLayout.
     */
    private float getMaxLineHeight(String text) {
        float width = 0;
        float cardpaddingLeft = ((LinearLayout)getParent()).getPaddingLeft();
        float cardpaddingRight = ((LinearLayout)getParent()).getPaddingRight();
        float contentPaddingLeft=getPaddingLeft();
        float contentPaddingRight=getPaddingRight();
        width = mWidth-cardpaddingLeft-cardpaddingRight-contentPaddingLeft-contentPaddingRight;
        int row = (int) Math.ceil(getPaint().measureText(text) / width);
        FontMetrics fontmetrics = getPaint().getFontMetrics();
        float texth = fontmetrics.descent - fontmetrics.ascent;
        return texth * row;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is only replaced once a Layout exists, and the width from super is kept.
        if (getLayout() != null) {
            float height = getMaxLineHeight(getText().toString());
            int allHeight = (int) Math.ceil(height)
                    + getCompoundPaddingTop()
                    + getCompoundPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), allHeight);
            }
    }
}
