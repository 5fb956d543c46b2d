/*
 * The content child is measured to the row width and laid out over the row, while the function
 * child sits just past the right edge, so scrolling the whole view between 0 and the function's
 * width reveals it. onRequireTouchEvent turns drags into direct scrollTo calls and a release into
 * a Scroller animation, which computeScroll applies frame by frame.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List item that slides left to show a function area (e.g. a delete button). The first child is
 * the content and fills the width; the second child is the function area, laid out to the right
 * of the content. Touches come from SlideFunctionListView through onRequireTouchEvent.
 */
public class SlideView extends ViewGroup {
    /**
     * Length of the open and close animation in ms.
     */
    private static final int DURATION = 200;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True once a move passes the slop test; reset on each down and on release.
     */
    private boolean mSliding;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Slides back so that the function area is hidden.
     */
    public void shrink() {
        smoothScrollTo(0);
    }

    public boolean isOpen() {
        // A partly slid item also counts as open.
        return getScrollX() > 0;
    }

    /**
     * Feeds one touch event of the list. A mostly horizontal move slides the item; on release it
     * opens when more than half of the function area shows, otherwise it closes.
     */
    public void onRequireTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running animation so the drag starts from where the view is
                // now.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mSliding) {
                    float dx = Math.abs(x - mDownX);
                    // Example: with a slop of 16 px, a move of 30 px across and 10 down starts
                    // sliding; 30 across and 20 down does not, and a later move can still qualify.
                    if (dx > mTouchSlop && dx > 2 * Math.abs(y - mDownY)) {
                        mSliding = true;
                        // From here the parent no longer intercepts the gesture, so the list won't
                        // scroll under the slide.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mSliding) {
                    // Moving the finger left raises scrollX and reveals more of the function area;
                    // the result is clamped to 0..function width.
                    int target = getScrollX() + (int) (mLastX - x);
                    scrollTo(Math.max(0, Math.min(target, getFunctionWidth())), 0);
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    int width = getFunctionWidth();
                    // Example: with a 200 px function area, release at scrollX 120 opens to 200,
                    // while 80 or exactly 100 closes to 0.
                    smoothScrollTo(getScrollX() > width / 2 ? width : 0);
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                mSliding = false;
                break;
        }
    }

    private int getFunctionWidth() {
        View function = getChildCount() > 1 ? getChildAt(1) : null;
        // A missing or GONE function child gives 0, which keeps the view closed.
        return function != null && function.getVisibility() != GONE ? function.getMeasuredWidth() : 0;
    }

    private void smoothScrollTo(int x) {
        int scrollX = getScrollX();
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Animates from the current scroll position; computeScroll moves the view on each frame.
        mScroller.startScroll(scrollX, 0, x - scrollX, 0, DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            // The content always takes the full given width.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = content.getMeasuredHeight();
        }
        // An exact height spec overrides the content's measured height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        View function = getChildCount() > 1 ? getChildAt(1) : null;
        if (function != null) {
            LayoutParams lp = function.getLayoutParams();
            // A fixed width in the layout params is used as is; MATCH_PARENT and WRAP_CONTENT are
            // negative, so both measure at most the row width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            // The function area takes exactly the row height.
            function.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            View function = getChildAt(1);
            // Placed just right of the visible bounds, so it shows only through scrolling.
            function.layout(width, 0, width + function.getMeasuredWidth(), height);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
