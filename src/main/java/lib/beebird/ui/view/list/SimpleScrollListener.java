package lib.beebird.ui.view.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description: the simple callback for scroll status
 */
public abstract class SimpleScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Called when scrolling stops with the last item visible, including on an empty list.
     */
    protected abstract void onReachEnd(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem);
}
