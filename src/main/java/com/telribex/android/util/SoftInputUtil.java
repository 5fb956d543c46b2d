package com.telribex.android.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible frame to tell when the soft keyboard opens or closes.
 */
public class SoftInputUtil {

    public interface ISoftInputChanged {
        /**
         * @param visible        whether the keyboard is showing
         * @param keyboardHeight keyboard height in px, 0 when hidden
         * @param viewOffset     how far the bottom of the watched view lies below the top of the
         *                       keyboard (px, at least 0), 0 when hidden
         */
        void onChanged(boolean visible, int keyboardHeight, int viewOffset);
    }

    private boolean mShowing = false;
    private int mKeyboardHeight = 0;
    // Gap between the root bottom and the visible frame while the keyboard is hidden (nav bar).
    private int mBaseGap = 0;

    public void attachSoftInput(final View anyView, final ISoftInputChanged listener) {
        if (anyView == null || listener == null) {
            return;
        }
        final View rootView = anyView.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = rootView.getHeight();
                if (rootHeight == 0) {
                    return;
                }
                int gap = rootHeight - rect.bottom;
                // A gap above a quarter of the window is taken as the keyboard.
                boolean showing = gap > rootHeight / 4;
                if (!showing) {
                    mBaseGap = Math.max(gap, 0);
                }
                int keyboardHeight = showing ? gap - mBaseGap : 0;
                if (showing == mShowing && keyboardHeight == mKeyboardHeight) {
                    return;
                }
                mShowing = showing;
                mKeyboardHeight = keyboardHeight;
                int offset = 0;
                if (showing) {
                    int[] location = new int[2];
                    anyView.getLocationOnScreen(location);
                    int viewBottom = location[1] + anyView.getHeight();
                    offset = Math.max(viewBottom - rect.bottom, 0);
                }
                listener.onChanged(showing, keyboardHeight, offset);
            }
        });
    }
}
