/*
 * Tracks a pan-and-zoom transform (a scale plus a translation) for one view and feeds it to
 * drawing and touch handling. Callers pass raw touch events to onTouchEvent, which pans while
 * zoomed in and then clamps or animates back on release. scaleAt and zoomAt change the scale
 * around a focal point, and finishScaling marks the end of a pinch. concatMatrix applies the
 * transform to a canvas before content is drawn, and transformEvent maps an event back into
 * content coordinates through the inverse. Every translation change goes through setTranslation,
 * which notifies the transform listener and invalidates the view.
 */
package im.zego.zegowhiteboard.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.lang.ref.WeakReference;

public class CanvasZoomController {
    /**
     * 缩放因子
     */
    private float scale = 1f;
    /**
     * 缩放开始时要记录的参数
     */
    private float downX, downY;

    /**
     * Current translation in view pixels; a content point p is drawn at p * scale + tran.
     */
    private float tranX, tranY;
    /**
     * Translation last reported to the transform listener, used to skip the callback when nothing
     * moved.
     */
    private float prevTranX, prevTranY;
    /**
     * 上一次触点，用于实现平移效果
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Size used by updateBounds; zoomAt refreshes it from the view, while scaleAt relies on the
     * last setViewSize call.
     */
    private float viewWidth, viewHeight;
    /**
     * 可缩放View
     */
    private WeakReference<View> scaleViewRef;

    private ZoomListener listener;
    private TransformListener transformListener;

    private ValueAnimator animator;
    /**
     * True while a scale animation runs, and after scaleAt or zoomAt until finishScaling;
     * onTouchEvent does not pan while it is set.
     */
    private boolean scaling = false;
    /**
     * Scale that restoreTransform animates back to when flinging is set.
     */
    private float targetScale = 1f;
    private TouchGestureDetector gestureDetector;
    private boolean touchDisabled;


    /**
     * Gates only the clamping at the end of scaleAt; restoreTransform clamps regardless of it.
     */
    private boolean boundsEnabled = false;
    /**
     * 过渡动画的时长
     */
    private long animDuration = 300;
    /**
     * scaleAt and zoomAt clamp the scale into [MIN_SCALE, MAX_SCALE], so it cannot go below 1.
     */
    private static float MAX_SCALE = 3f;
    private static float MIN_SCALE = 1f;
    /**
     * Translation range set by updateBounds; the minimum is negative when zoomed in and the
     * maximum is 0, which keeps the content edges from moving inside the view.
     */
    private float minTranX;
    private float minTranY;
    private float maxTranX;
    private float maxTranY;
    /**
     * 缩放焦点相对缩放视图的位置
     */
    private float flingDx;
    /**
     * 和flingDx一样
     */
    private float flingDy;
    /**
     * Set by finishScaling once the scale is back at targetScale; it makes the next
     * restoreTransform animate instead of clamp, and it is cleared when the animation ends or is
     * cancelled.
     */
    private boolean flinging;

    /**
     * Holds the view weakly so the controller does not keep it alive; getScaleView returns null
     * once it is gone. Touch slop and fling limits come from the view's ViewConfiguration, so the
     * thresholds follow screen density. A null view throws.
     */
    public CanvasZoomController(View scaleView) {
        if (scaleView == null) {
            throw new NullPointerException("scaleView == null");
        }
        scaleViewRef = new WeakReference<>(scaleView);
        gestureDetector = new TouchGestureDetector(scaleView.getContext(), this);

        ViewConfiguration vc = ViewConfiguration.get(scaleView.getContext());
        final int touchSlop = vc.getScaledTouchSlop();
        // Squared so the slop check in onTouchEvent can compare squared distances without a square
        // root.
        touchSlopSquared = touchSlop * touchSlop;
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setViewSize(float viewWidth, float viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * Clamps only when zoomed in; at scale 1 or below the value passes through unchanged. Example:
     * a view width of 1000 at scale 2 gives a range of -1000..0, so -1200 becomes -1000.
     */
    private float clampTranX(float v) {
        if (scale <= 1f) {
            return v;
        }
        if (v > maxTranX) {
            return maxTranX;
        } else if (v < minTranX) {
            return minTranX;
        }
        return v;
    }

    private float clampTranY(float v) {
        if (scale <= 1f) {
            return v;
        }
        if (v > maxTranY) {
            return maxTranY;
        } else if (v < minTranY) {
            return minTranY;
        }
        return v;
    }

    private Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();

    public void concatMatrix(Canvas canvas) {
        updateMatrix();
        canvas.concat(matrix);
    }

    /**
     * Translation is pre-applied before scale, so points are scaled first and then translated. The
     * inverse is recomputed each time for transformEvent.
     */
    private Matrix updateMatrix() {
        matrix.reset();
        matrix.preTranslate(tranX, tranY);
        matrix.preScale(scale, scale);
        matrix.invert(inverseMatrix);
        return matrix;
    }

    /**
     * Returns at once when touch is disabled, without feeding the gesture detector or the velocity
     * tracker.
     */
    public void onTouchEvent(MotionEvent e) {
        if (touchDisabled) return;
        int action = e.getActionMasked();

        gestureDetector.onTouchEvent(e);

        ensureVelocityTracker();
        velocityTracker.addMovement(e);

        int count = e.getPointerCount();
        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = pointerUp ? e.getActionIndex() : -1;

        // Determine focal point
        float sumX = 0f, sumY = 0f;
        // The focal point is the average of all pointers, leaving out the one being lifted on
        // ACTION_POINTER_UP. Example: fingers at x 100 and 300 give 200; when the 300 finger
        // lifts, x becomes 100.
        final int div = pointerUp ? count - 1 : count;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += e.getX(i);
            sumY += e.getY(i);
        }
        final float x = sumX / div;
        final float y = sumY / div;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with a drag pending, so jitter under the touch slop does
                // not pan.
                lastTouchX = x;
                downX = x;
                lastTouchY = y;
                downY = y;
                dragPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = lastTouchX - x;
                final float dy = lastTouchY - y;
                // Once the slop is exceeded, dx still measures from the down point, so the first
                // pan covers the whole distance moved. Example: a slop of 8 gives 64; a move of
                // (5, 5) sums to 50 and stays pending, while (6, 6) sums to 72 and starts the
                // drag.
                if (dragPending) {
                    int ddx = (int) (x - downX);
                    int ddy = (int) (y - downY);
                    // While still inside the slop, lastTouch stays at the down point and nothing
                    // pans.
                    if (ddx * ddx + ddy * ddy <= touchSlopSquared) break;
                    lastTouchX = x;
                    lastTouchY = y;
                    dragPending = false;
                } else if (Math.abs(dx) >= 1 || Math.abs(dy) >= 1) {
                    lastTouchX = x;
                    lastTouchY = y;
                }
                // Panning happens only when zoomed in and no scale animation is running, and it is
                // always clamped to the bounds. Moves under a pixel keep lastTouch and add up until
                // they reach one.
                if (!scaling && scale > 1f && (Math.abs(dx) >= 1 || Math.abs(dy) >= 1)) {
                    setTranslation(clampTranX(tranX - dx), clampTranY(tranY - dy));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The focal point jumps when the pointer count changes, so the anchors are reset
                // here to keep that jump from being read as a pan.
                downX = x;
                downY = y;
                lastTouchX = x;
                lastTouchY = y;
                dragPending = false;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                downX = x;
                downY = y;
                lastTouchX = x;
                lastTouchY = y;

                // Velocities are in pixels per second, capped at maxFlingVelocity.
                VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000, (float) maxFlingVelocity);

                final int index = e.getActionIndex();
                final int id = e.getPointerId(index);
                final float xVel = velocityTracker.getXVelocity(id);
                final float yVel = velocityTracker.getYVelocity(id);

                // If any remaining pointer moves against the lifted one, as in a pinch, the dot
                // product of their velocities is negative and the tracker is cleared so the
                // leftover motion is not read as a fling.
                for (int i = 0; i < count; i++) {
                    if (i == index) {
                        continue;
                    }

                    final int otherId = e.getPointerId(i);
                    final float v = velocityTracker.getXVelocity(otherId) * xVel
                            + velocityTracker.getYVelocity(otherId) * yVel;

                    if (v < 0) {
                        velocityTracker.clear();
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the tracker and settles the transform the same way a
                // release does.
                recycleVelocityTracker();
                dragPending = false;
                restoreTransform();
                break;
            case MotionEvent.ACTION_UP:

                //fling
                final VelocityTracker velocityTracker = this.velocityTracker;
                final int pointerId = e.getPointerId(0);
                velocityTracker.computeCurrentVelocity(1000, (float) maxFlingVelocity);
                final float yVelocity = velocityTracker.getYVelocity(pointerId);
                final float xVelocity = velocityTracker.getXVelocity(pointerId);

                if (Math.abs(yVelocity) > minFlingVelocity) {

                } else if (Math.abs(xVelocity) > minFlingVelocity) {

                }
                //remember recycle
                recycleVelocityTracker();
                restoreTransform();
                break;
            default:
                break;
        }

    }

    public void setTransformListener(TransformListener transformListener) {
        this.transformListener = transformListener;
    }

    /**
     * Stores the translation and notifies the listener with the old and new values only when they
     * differ; prev is updated after the callback so the listener sees the old value. The view is
     * invalidated on every call while it still exists.
     */
    private void setTranslation(float tx, float ty) {
        tranX = tx;
        tranY = ty;
        if (prevTranX != tranX || prevTranY != tranY) {
            if (transformListener != null) {
                transformListener.onTransformChanged(prevTranX, prevTranY, tranX, tranY, scale);
            }
        }
        prevTranX = tranX;
        prevTranY = tranY;
        if (getScaleView() != null) {
            getScaleView().invalidate();
        }
    }

    private boolean dragPending;
    /**
     * View.ScaledTouchSlop 的平方
     */
    private final int touchSlopSquared;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    /**
     * Created lazily on the first event and released on up or cancel, so each gesture gets a fresh
     * tracker.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public void setZoomListener(ZoomListener listener) {
        this.listener = listener;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setTouchDisabled(boolean disabled) {
        this.touchDisabled = disabled;
    }

    /**
     * Built on first use. Start sets scaling so panning pauses; end and cancel both clear scaling
     * and flinging, so the next release clamps instead of animating again.
     */
    private void initAnimator() {
        animator = new ValueAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scaling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scaling = false;
                flinging = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                scaling = false;
                flinging = false;
            }
        });
    }

    /**
     * The property names read here must match those set in animateScaleTo.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        scale = (float) animation.getAnimatedValue("scale");
        setTranslation(
                (float) animation.getAnimatedValue("tranX"),
                (float) animation.getAnimatedValue("tranY")
        );
    }

    /**
     * Keeps the focal point in place by shifting the translation by its offset times the scale
     * change. Example: at scale 1 and translation 0, a factor of 2 at x = 100 gives scale 2 and
     * tranX = 100 * (1 - 2) = -100, so content at 100 is drawn at 200 - 100 = 100. Factors past
     * the limits are cut to the limits, and the focal offset is kept in flingDx and flingDy for a
     * later animation.
     */
    public boolean scaleAt(float x, float y, float scaleFactor) {
        float preScale = scale;
        scale *= scaleFactor;
        scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
        updateBounds(scale);

        this.flingDx = x - getScaleView().getLeft();
        this.flingDy = y - getScaleView().getTop();
        setTranslation(tranX + flingDx * (preScale - scale), tranY + flingDy * (preScale - scale));

        scaling = true;
        if (boundsEnabled) {
            setTranslation(clampTranX(tranX), clampTranY(tranY));
        }
        if (listener != null) {
            listener.onScaleAt(this);
        }
        getScaleView().invalidate();
        return true;
    }

    /**
     * Example: a height of 800 at scale 1.5 gives minTranY = 800 * -0.5 = -400 and maxTranY = 0.
     */
    private void updateBounds(float scale) {
        float invScale = 1f - scale;
        this.minTranX = viewWidth * invScale;
        this.maxTranX = 0;
        this.minTranY = viewHeight * invScale;
        this.maxTranY = 0;
    }

    public void restoreTransform() {
        if (flinging) {
            animateScaleTo(scale, targetScale);
        } else {
            setTranslation(clampTranX(tranX), clampTranY(tranY));
        }
    }

    /**
     * Ignored while an animation is already running. Bounds are set for the target scale before
     * clamping, but the clamp itself still tests the current scale. A NaN target falls back to 0.
     */
    private void animateScaleTo(float startScale, float targetScale) {
        if (animator == null) {
            initAnimator();
        }
        if (animator.isRunning()) {
            return;
        }
        updateBounds(targetScale);
        float startX = tranX;
        float startY = tranY;
        float dScale = targetScale - startScale;
        // Like scaleAt, the translation moves by the focal offset times the scale change. With
        // flingDx = -tranX / (scale - 1) from finishScaling and a target of 1, this gives tranX -
        // tranX = 0.
        float targetX = tranX - dScale * flingDx;
        float targetY = tranY - dScale * flingDy;

        targetX = clampTranX(targetX);
        targetY = clampTranY(targetY);

        targetX = Float.isNaN(targetX) ? 0f : targetX;
        targetY = Float.isNaN(targetY) ? 0f : targetY;

        PropertyValuesHolder scaleValue = PropertyValuesHolder.ofFloat("scale", startScale, targetScale);
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("tranX", startX, targetX);
        PropertyValuesHolder transY = PropertyValuesHolder.ofFloat("tranY", startY, targetY);

        animator.setValues(scaleValue, transX, transY);
        animator.setDuration(animDuration);
        animator.start();
    }

    /**
     * Uses the same focal-point math as scaleAt, but first reads the view's current size, never
     * clamps, reports through onScaleChanged instead of onScaleAt, and leaves the redraw to
     * setTranslation.
     */
    public boolean zoomAt(float x, float y, float scaleFactor) {
        setViewSize(getScaleView().getWidth(), getScaleView().getHeight());
        float preScale = scale;
        scale *= scaleFactor;
        scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
        updateBounds(scale);

        this.flingDx = x - getScaleView().getLeft();
        this.flingDy = y - getScaleView().getTop();
        setTranslation(tranX + flingDx * (preScale - scale), tranY + flingDy * (preScale - scale));

        scaling = true;
        if (listener != null) {
            listener.onScaleChanged(this);
        }
        return true;
    }

    private View getScaleView() {
        if (scaleViewRef != null && scaleViewRef.get() != null) {
            return scaleViewRef.get();
        }
        return null;
    }

    public float getScale() {
        return scale;
    }

    public float getTranX() {
        return tranX;
    }

    public float getTranY() {
        return tranY;
    }

    public boolean isScaling() {
        return scaling;
    }

    /**
     * Maps touch coordinates into content space in place, so drawing code can work with unscaled
     * positions. Example: at scale 2 and tranX -100, screen x 100 maps to (100 + 100) / 2 = 100.
     */
    public void transformEvent(MotionEvent e) {
        updateMatrix();
        e.transform(inverseMatrix);
    }

    public static interface ZoomListener {
        void onScaleFinished(CanvasZoomController controller);

        void onScaleChanged(CanvasZoomController controller);

        void onScaleAt(CanvasZoomController controller);
    }

    public static interface TransformListener {
        /**
         * @param oldTranX previous translation x.
         * @param oldTranY previous translation y.
         * @param tranX    translation x.
         * @param tranY    translation y.
         * @param scale    scale factor.
         */
        void onTransformChanged(float oldTranX, float oldTranY, float tranX, float tranY, float scale);
    }

    /**
     * When the scale is at or below targetScale, picks the focal offset that lets animateScaleTo
     * end at zero translation and sets flinging, so the next restoreTransform runs that animation.
     * At scale 1 with zero translation, 0 / 0 gives NaN, which is replaced by 0.
     */
    public void finishScaling() {
        if (scale <= targetScale) {
            flingDx = -tranX / (scale - 1f);
            flingDy = -tranY / (scale - 1f);
            flingDx = Float.isNaN(flingDx) ? 0f : flingDx;
            flingDy = Float.isNaN(flingDy) ? 0f : flingDy;
            flinging = true;
        }
        scaling = false;

        if (listener != null) {
            listener.onScaleFinished(this);
        }
    }

    /**
     * No-op implementation, so a listener overrides only the callbacks it needs.
     */
    public static class ZoomListenerAdapter implements ZoomListener {
        @Override
        public void onScaleFinished(CanvasZoomController controller) {

        }

        @Override
        public void onScaleChanged(CanvasZoomController controller) {

        }

        @Override
        public void onScaleAt(CanvasZoomController controller) {

        }
    }

}
