package com.telribex.android.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for a paged RecyclerView (LinearLayoutManager with a snap helper): when a scroll
 * comes to rest on another page than the one it started from, scrollToListener gets the new page.
 */
public abstract class MyOnScrollListener extends RecyclerView.OnScrollListener {

    private int mStartPosition = RecyclerView.NO_POSITION;

    public abstract void scrollToListener(int position);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int position = currentPosition(recyclerView);
            int start = mStartPosition;
            mStartPosition = RecyclerView.NO_POSITION;
            if (position != RecyclerView.NO_POSITION && position != start) {
                scrollToListener(position);
            }
        } else if (mStartPosition == RecyclerView.NO_POSITION) {
            // The page shown when the scroll (drag or smooth scroll) began.
            mStartPosition = currentPosition(recyclerView);
        }
    }

    private int currentPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        return position;
    }
}
