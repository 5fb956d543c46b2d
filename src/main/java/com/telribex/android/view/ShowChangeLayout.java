/*
 * Builds, in code, a centred translucent panel with rounded corners that holds an icon above a
 * percentage text, and starts it hidden. Each show() makes the panel visible and restarts a
 * one-second hide timer on a main-looper handler. Repeated calls during a gesture therefore keep
 * the panel up, and it disappears HIDE_DELAY ms after the last call. setImageResource and
 * setProgress only change what the panel shows, and onDetachedFromWindow drops any pending hide.
 */
package com.telribex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Small panel shown over the video during a seek gesture: an icon (forward / rewind) and the
 * progress in percent. show() makes it visible; it hides itself one second after the last show().
 */
public class ShowChangeLayout extends RelativeLayout {

    private static final long HIDE_DELAY = 1000;

    private final ImageView mIvIcon;
    private final TextView mTvProgress;
    /**
     * Bound to the main looper, so the posted hide always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHideRunnable = () -> setVisibility(GONE);

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 12 dp in pixels, truncated by the cast; at density 2.0 this is 24 px.
        int padding = (int) (12 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB black with alpha 0x99 (153 of 255, about 60% opaque), so the video stays faintly
        // visible behind the panel.
        background.setColor(0x99000000);
        background.setCornerRadius(6 * density);
        panel.setBackground(background);

        mIvIcon = new ImageView(context);
        int iconSize = (int) (40 * density);
        panel.addView(mIvIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvProgress.setGravity(Gravity.CENTER);
        panel.addView(mTvProgress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(panel, params);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        mIvIcon.setImageResource(resId);
    }

    /** Progress in percent, 0..100. */
    public void setProgress(int progress) {
        // Clamped before formatting, so 130 shows "100%" and -5 shows "0%".
        mTvProgress.setText(Math.max(0, Math.min(100, progress)) + "%");
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first makes the timer count from this call; without it an
        // earlier post could hide the panel in the middle of a gesture.
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so the handler keeps no runnable for a view that is no longer
        // attached.
        mHandler.removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }
}
