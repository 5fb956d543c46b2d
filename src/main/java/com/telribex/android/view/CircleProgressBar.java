/*
 * Draws a circular progress indicator sized to the smaller side of the view. A white full ring
 * serves as the track, a colorPrimary arc grows clockwise from the top in proportion to mProgress
 * / mMaxProgress, and a scaled icon sits in the middle. setProgress stores the value and
 * invalidates the view, so onDraw repaints with the new arc.
 */
package com.telribex.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telribex.android.R;
import com.telribex.android.util.BitmapUtil;

public class CircleProgressBar extends View {
    private static final String TAG = "CircleProgressBar";
    //画笔对象
    private final Paint mPaint;

    //圆环的宽度
    private final int mCircleLineStrokeWidth = 8;

    private final RectF mRectF;
    private Bitmap bitmap;
    //总进度
    private int mMaxProgress = 100;
    //当前进度
    private int mProgress = 0;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null){
            // The bitmap from the previous draw is recycled here because onDraw decodes and scales
            // a new one every time.
            bitmap.recycle();
        }

        // Despite their names, these hold the view's width and height, not centre coordinates.
        int mXCenter = getWidth();
        int mYCenter = getHeight();

        int size;
        //取宽高中较小的一边
        if (mXCenter != mYCenter) {
            size = Math.min(mXCenter, mYCenter);
        } else {
            size = mXCenter;
        }
        mPaint.setAntiAlias(true); //消除锯齿
        mPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawColor(Color.TRANSPARENT);

        mPaint.setStrokeWidth(mCircleLineStrokeWidth); //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE);  //设置空心

        // Example: size 200 gives a rect from 4 to 196. A stroke of 8 centred on that line then
        // reaches exactly from 0 to 200.
        mRectF.left = 0 + 4;
        mRectF.top = 0 + 4;
        mRectF.right = size - 4;
        mRectF.bottom = size - 4;

         bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_video_load);
        bitmap = BitmapUtil.convert(bitmap,100,100);
        // The icon is centred in the size-by-size square: for size 200 and a 100-px-wide bitmap,
        // it is drawn at x = 50.
        canvas.drawBitmap(bitmap,size/2-bitmap.getWidth()/2,size/2-bitmap.getHeight()/2,null);

        //画最外层的大圆环
        canvas.drawArc(mRectF, -90, 360, false, mPaint);  //绘制圆圈，进度条背景

        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // The float cast avoids integer division. For example, progress 25 of 100 gives 0.25 * 360
        // = 90 degrees, drawn from -90 (top) clockwise to the right side.
        canvas.drawArc(mRectF, -90, ((float) mProgress / mMaxProgress) * 360, false, mPaint);  //绘制圆弧，进度条
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // No invalidate here, so a new maximum shows only on the next redraw.
        mMaxProgress = maxProgress;
    }

    /**
     * 设置下载进度
     */
    public void setProgress(int progress) {
        // Values above the max progress are dropped. Values below 0
        // are accepted.
        if (progress <= mMaxProgress) {
            mProgress = progress;
            invalidate();    //刷新view
        }
    }
}
