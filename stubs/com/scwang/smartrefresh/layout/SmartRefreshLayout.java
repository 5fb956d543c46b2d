// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served (only 2.x is, under
// other names): a FrameLayout around its content that keeps the refreshing/loading state, calls its
// listeners on autoRefresh()/autoLoadMore() or on a pull past the content's ends, and draws a one-line hint.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByHand;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * density;
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(13 * density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // As in 1.x, giving a load-more listener turns load-more on unless it was set by hand.
        if (!loadMoreSetByHand) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByHand = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        postInvalidate();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The library animates its header open before calling onRefresh. Here nothing moves, and
        // only the drawn hint text shows that a refresh is under way.
        refreshing = true;
        invalidate();
        // Posted so that a listener set right after this call is still the one that hears it.
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        invalidate();
        post(() -> {
            if (loading && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        post(this::settle);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        post(this::settle);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }



    /**
     * The content is always the first child here. The library accepts header and footer views
     * among its children and picks the content out from them, so a layout that puts a header first
     * would have that header dragged as content in this stub.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                return dragDirection != 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half speed, only in the dragged direction.
                float offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset / 2);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulledFar = Math.abs(content.getTranslationY()) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                if (pulledFar && direction > 0) {
                    autoRefresh();
                } else if (pulledFar && direction < 0) {
                    autoLoadMore();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                settle();
                return true;
        }
        return true;
    }

    /**
     * The library draws its pull states with header and footer views, which can be swapped. This
     * stub draws only fixed text lines, and any header or footer set on it has no effect on the
     * drawing.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        float shift = content != null ? content.getTranslationY() : 0;
        float line = hintPaint.getTextSize();
        if (refreshing || shift > 0) {
            String hint = refreshing ? "正在刷新..." : shift >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(hint, getWidth() / 2f, Math.max(line, shift / 2 + line / 2), hintPaint);
        }
        if (loading || shift < 0) {
            String hint = loading ? "正在加载..." : -shift >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(hint, getWidth() / 2f, getHeight() + Math.min(-line / 2, shift / 2 + line / 2), hintPaint);
        }
    }
}
