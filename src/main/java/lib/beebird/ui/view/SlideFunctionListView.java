/*
 * A ListView whose rows are SlideView items. On each press it records the row under the finger,
 * then forwards that event and each later one to the row before normal list handling.
 * shrinkListItem asks a row to shrink.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 左滑功能（删除）
 */
public class SlideFunctionListView extends ListView {
    private static final String TAG="SlideFunctionListView";
    private SlideView mFocusedItemView;//当前正在聚焦SlideView

    public SlideFunctionListView(Context context) {
        super(context);
    }

    public SlideFunctionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void shrinkListItem(int position) {
        // getChildAt takes an index among attached children, not an adapter position; a child that
        // is not a SlideView is logged and ignored.
        View item = getChildAt(position);
        if (item != null) {
            try {
                ((SlideView)item).shrink();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int position = pointToPosition((int)ev.getX(), (int)ev.getY());
                if (position != INVALID_POSITION) {
                    //获取当前 item
                    SlideView itemView = (SlideView) getChildAt(position - getFirstVisiblePosition());
                    mFocusedItemView = itemView;
                }
                break;
        }
        // A press outside any row keeps the previously focused row, so later events still go to
        // it.
        if (mFocusedItemView != null) {
            mFocusedItemView.onRequireTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }


}
