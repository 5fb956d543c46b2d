package com.telribex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that keeps moving from right to left across the view (a running watermark);
 * setSpeed sets the step in pixels per frame. Text size and colour come from the TextView.
 */
public class ScrollTextView extends AppCompatTextView {

    private int mSpeed = 2;
    private float mOffsetX = Float.NaN;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    public void setSpeed(int speed) {
        mSpeed = Math.max(0, speed);
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text starts again from the right edge.
        mOffsetX = Float.NaN;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        String value = text.toString();
        float textWidth = paint.measureText(value);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (Float.isNaN(mOffsetX)) {
            mOffsetX = width;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (getHeight() - metrics.bottom - metrics.top) / 2f;
        canvas.drawText(value, getPaddingLeft() + mOffsetX, baseline, paint);

        mOffsetX -= mSpeed;
        if (mOffsetX < -textWidth) {
            // Fully gone on the left: come in again from the right.
            mOffsetX = width;
        }
        if (mSpeed > 0 && isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
