/*
 * Feeds every touch event to a GestureDetector and turns its callbacks into VideoGestureListener
 * calls, consuming all touches itself. mScrollMode is shared between the detector's listener and
 * onTouchEvent. onDown resets it, the first onScroll of a touch fixes it to seek, brightness or
 * volume, and every later onScroll of that touch goes to the same callback. On ACTION_UP or
 * ACTION_CANCEL a seek is closed with onEndFF_REW and the mode returns to NONE. Every listener
 * call is skipped while no listener is set.
 */
package com.telribex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Touch area over the video that turns gestures into player commands: a horizontal swipe is a seek
 * (fast forward / rewind), a vertical swipe on the left half is brightness and on the right half
 * volume; single and double taps are passed on too. The first move of a touch decides its kind.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    /**
     * Scroll modes kept in mScrollMode for the touch in progress; NONE means the first scroll has
     * not happened yet.
     */
    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FF_REW = 3;

    private final GestureDetector mGestureDetector;
    private VideoGestureListener mVideoGestureListener;
    private int mScrollMode = NONE;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        setClickable(true);
        setLongClickable(true);
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        mVideoGestureListener = videoGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so onDown and onScroll for it run before the
        // end-of-touch check below, and an ACTION_UP still reaches the detector for tap detection
        // before the mode is cleared.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a touch that became a seek gets the end call; brightness and volume touches are
            // just reset.
            if (mScrollMode == FF_REW && mVideoGestureListener != null) {
                mVideoGestureListener.onEndFF_REW(event);
            }
            mScrollMode = NONE;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the touch coming to this
        // view.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Reset at each new touch so that its first scroll decides the mode afresh.
            mScrollMode = NONE;
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onDown(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the touch's down event; when the detector supplies none, the scroll is
            // skipped.
            if (e1 == null || mVideoGestureListener == null) {
                return true;
            }
            if (mScrollMode == NONE) {
                // Ties go to seek, so distanceX 5 with distanceY -5 gives FF_REW. Otherwise the
                // down position picks the side: on a 1080 px wide view a down at x 400 (below 540)
                // is brightness and a down at x 700 is volume.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    mScrollMode = FF_REW;
                } else if (e1.getX() < getWidth() / 2f) {
                    mScrollMode = BRIGHTNESS;
                } else {
                    mScrollMode = VOLUME;
                }
            }
            // Later scrolls keep the mode chosen by the first one even if the finger changes
            // direction. The distances are passed on as the detector gives them, that is, previous
            // position minus current, so a swipe to the right has a negative distanceX.
            switch (mScrollMode) {
                case FF_REW:
                    mVideoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                    break;
                case BRIGHTNESS:
                    mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                    break;
                case VOLUME:
                    mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                    break;
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The detector confirms a single tap only once no second tap follows, so a double tap
            // never also calls onSingleTapGesture.
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onSingleTapGesture(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mVideoGestureListener != null) {
                mVideoGestureListener.onDoubleTapGesture(e);
            }
            return true;
        }
    }

    /**
     * Receives the translated gestures; in the scroll callbacks e1 is the down event of the touch
     * and e2 the current move.
     */
    public interface VideoGestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }
}
