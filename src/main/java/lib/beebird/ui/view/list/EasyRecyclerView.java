/*
 * Extends RecyclerView with simpler item click and scroll hooks, and routes header and footer
 * calls to an EasyRecyclerAdapter. Clicks go through one SimpleTouchListener, which feeds touches
 * to a GestureDetector and maps the touched child to its layout position. The first
 * addSimpleScrollListener call registers one internal OnScrollListener, which fans events out to
 * every registered SimpleScrollListener. It also adds a reach-end signal when scrolling stops at
 * the last item. Header and footer methods need an EasyRecyclerAdapter already set and throw
 * otherwise.
 */
package lib.beebird.ui.view.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.beebird.ui.view.list.abs.IRecyclerView;

/**
 * description: a simple and easy to control display of complex lists
 * <p>
 * 1、 simple three-step operation, support list click event and scroll event
 * 2、 add the header and footer view easily
 * 3、 support list complex styles
 */
public class EasyRecyclerView extends RecyclerView implements IRecyclerView {

    private List<SimpleScrollListener> mListeners = new ArrayList<>();
    private SimpleTouchListener mSimpleTouchListener;
    private OnScrollListener mSimpleScrollListener;

    /**
     * Observes touches without consuming them, so scrolling and child clicks keep working. Taps
     * and long presses found by the gesture detector are reported with the child's layout
     * position, which counts header views.
     */
    public static class SimpleTouchListener implements OnItemTouchListener {
        RecyclerView mRecyclerView;
        GestureDetector mGestureDetector;
        Context mContext;
        SimpleItemClickListener mSimpleItemClickListener;

        public SimpleTouchListener(Context context, RecyclerView recyclerView, SimpleItemClickListener listener) {
            mContext = context;
            mRecyclerView = recyclerView;
            mSimpleItemClickListener = listener;

            mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector's onTouchEvent report true for a completed
                    // tap, which is what triggers onItemClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (mSimpleItemClickListener == null) {
                        return;
                    }

                    // A press on empty space or padding finds no child and reports nothing.
                    View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = mRecyclerView.getChildLayoutPosition(childView);
                        mSimpleItemClickListener.onItemLongClick(childView, position);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mSimpleItemClickListener == null) {
                return false;
            }

            // The child is looked up for every intercepted event, but the click fires only when
            // the detector also reports a tap. The coordinates used are therefore those of the
            // finger lift.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mGestureDetector.onTouchEvent(e)) {
                int position = mRecyclerView.getChildLayoutPosition(childView);
                mSimpleItemClickListener.onItemClick(childView, position);
            }
            // Always false, so this listener never takes the gesture away from RecyclerView or the
            // item views.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        public void setSimpleItemClickListener(SimpleItemClickListener listener) {
            mSimpleItemClickListener = listener;
        }
    }

    public EasyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EasyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param size height of the dividing line
     */
    @Override
    public void setDivider(int color, int size, int direction) {
        Context context = getContext();
        DividerItemDecoration decoration = new DividerItemDecoration(context, direction);
        GradientDrawable drawable = new GradientDrawable();

        drawable.setColor(color);
        // Keeps the drawable's current intrinsic width and sets its height to size. Each call adds
        // another decoration, so repeated calls stack dividers.
        drawable.setSize(drawable.getIntrinsicWidth(), size);

        decoration.setDrawable(drawable);

        addItemDecoration(decoration);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
    }

    /**
     * this callback will be called after attempting setting layout manager, or it will be ignored
     */
    @Override
    public void addSimpleScrollListener(SimpleScrollListener listener) {
        // Every listener is kept, duplicates included; only the first call creates and registers
        // the shared OnScrollListener.
        mListeners.add(listener);
        if (mSimpleScrollListener != null) {
            return;
        }
        mSimpleScrollListener = new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Listeners hear state changes only when scrolling stops; other states are not
                // forwarded.
                if (newState == SCROLL_STATE_IDLE) {
                    LayoutManager layoutManager = getLayoutManager();
                    // The layout manager is read when scrolling stops and must be a
                    // LinearLayoutManager or a subclass such as GridLayoutManager. With any other
                    // manager nothing is forwarded, not even the state change.
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    // The end is reached when the last visible position is the final one. With 20
                    // items and last visible 19, 19 >= 19 holds, so onReachEnd fires for each
                    // listener after its state callback. It fires again on every later stop at the
                    // end.
                    boolean reachEnd = lastVisibleItem >= layoutManager.getItemCount() - 1;

                    for (SimpleScrollListener listener : mListeners) {
                        listener.onScrollStateChanged(recyclerView, newState);
                        if (reachEnd) {
                            listener.onReachEnd(recyclerView, firstVisibleItem, lastVisibleItem);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll offsets are forwarded on every scroll, whatever the layout manager.
                for (OnScrollListener listener : mListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        };
        addOnScrollListener(mSimpleScrollListener);
    }

    /**
     * this function ignore all click on the padding area; in other words, click only takes effect on its real item subview
     */
    @Override
    public void addSimpleItemClickListener(SimpleItemClickListener listener) {
        // Only one touch listener ever exists. Later calls replace its click listener instead of
        // adding a second one, so only the latest listener receives clicks.
        if (mSimpleTouchListener == null) {
            mSimpleTouchListener = new SimpleTouchListener(getContext(), this, listener);
            addOnItemTouchListener(mSimpleTouchListener);
        } else {
            mSimpleTouchListener.setSimpleItemClickListener(listener);
        }
    }

    @Override
    public void addHeaderView(View view) {
        // Throws IllegalArgumentException unless an EasyRecyclerAdapter is already set, so headers
        // and footers must be added after setAdapter.
        ifOperateViewValid();
        getEasyAdapter().addHeaderView(view);
    }

    @Override
    public void removeHeaderView(View view) {
        ifOperateViewValid();
        getEasyAdapter().removeHeaderView(view);
    }

    @Override
    public void addFooterView(View view) {
        ifOperateViewValid();
        getEasyAdapter().addFooterView(view);
    }

    @Override
    public void removeFooterView(View view) {
        ifOperateViewValid();
        getEasyAdapter().removeFooterView(view);
    }

    private void ifOperateViewValid() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("you should attach or remove view after set adapter");
        }
        if (!(adapter instanceof EasyRecyclerAdapter)) {
            throw new IllegalArgumentException("adapter should be instance of " +
                    " EasyRecyclerAdapter" + " if you want to attach or remove view ");
        }
    }

    private EasyRecyclerAdapter getEasyAdapter() {
        return (EasyRecyclerAdapter) getAdapter();
    }
}
