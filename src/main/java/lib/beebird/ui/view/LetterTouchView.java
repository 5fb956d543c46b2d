/*
 * A vertical index bar that draws each string of mData in an equal-height band. While it is
 * touched, it maps the finger's y position to a band and reports each newly entered entry to the
 * listener. dispatchTouchEvent updates choose and showBkg, and onDraw reads showBkg to paint the
 * background color only during a touch. With no data nothing is drawn and touches are not
 * consumed.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.ui.R;

/**
 * 字母表，点击索引
 */
public class LetterTouchView extends View {
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    List<String> mData = new ArrayList<>();
    /**
     * Index of the last reported entry, or -1 when none; it suppresses repeat reports while the
     * finger stays in one band.
     */
    int choose = -1;
    Paint paint = new Paint();

    private Context mContext;
    private int mTextColor;
    private int mTextSize;
    private int mBgColor;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    boolean showBkg = false;

    public LetterTouchView(Context context) {
        this(context, null);
    }

    public LetterTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LetterTouchView, 0, 0);
        mTextColor = ta.getColor(R.styleable.LetterTouchView_text_color, 0xffffffff);
        // The fallback of 12 is used as raw pixels, with no density scaling.
        mTextSize = (int) ta.getDimension(R.styleable.LetterTouchView_text_size, 12);
        // Defaults to 0, a fully transparent color.
        mBgColor = ta.getColor(R.styleable.LetterTouchView_bg, 0);

        ta.recycle();
    }

    public void setData(List<String> data) {
        // A null list keeps the current data; otherwise the given list itself is stored, so later
        // changes to it appear on the next draw.
        if (data != null)
            mData = data;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
            canvas.drawColor(mBgColor);
        }
        int count = mData.size();
        if (count == 0)
            return;
        int bHeight = getHeight();
        int bWidth = getWidth();
        // 获取每一个字母的高度
        int height = bHeight / count;
        for (int i = 0; i < count; i++) {
            paint.setColor(mTextColor);
            paint.setAntiAlias(true);
            paint.setTextSize(mTextSize);
            String letter = mData.get(i);
            // Centers each string horizontally; bWidth / 2 is integer division before half the
            // text width is subtracted.
            float xPos = bWidth / 2 - paint.measureText(letter) / 2;
            // The baseline sits at the bottom of band i: with 15px bands, entry 0 is drawn at y 15
            // and entry 1 at y 30.
            float yPos = height * i + height;
            canvas.drawText(letter, xPos, yPos, paint);
            // reset clears the color, antialiasing and size, so the loop sets them again for each
            // entry.
            paint.reset();// 重置画笔
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int count = mData.size();
        // With no data the event is left unconsumed.
        if (count == 0)
            return false;
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Band under the finger: y 100 on a 400px bar with 26 entries gives (int) (0.25 * 26) = 6.
        // The cast truncates toward zero, so a point just above the top still maps to 0; bands
        // outside 0 to count - 1 are skipped below.
        final int c = (int) (y / getHeight() * count);
        switch (action) {
            // Clearing choose lets the next press report an entry again, even the same one.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBkg = false;
                choose = -1;
                invalidate();
                break;

            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // Reports only when the band changed and a listener is set, so with no listener
                // choose stays unchanged.
                if (oldChoose != c && listener != null) {
                    if (c > -1 && c < count) {
                        listener.onTouchingLetterChanged(mData.get(c));
                        choose = c;
                        invalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && listener != null) {
                    if (c > -1 && c < count) {
                        listener.onTouchingLetterChanged(mData.get(c));
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event once data exists, including actions not handled above.
        return true;
    }

    /**
     * 触摸时回调
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
