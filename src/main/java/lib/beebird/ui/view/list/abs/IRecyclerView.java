/*
 * Lets callers set up either list view the same way: its adapter and layout, click and scroll
 * listeners, a divider of a given color, size and direction, and header and footer views that can
 * be added and taken off again.
 */
package lib.beebird.ui.view.list.abs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.beebird.ui.view.list.SimpleItemClickListener;
import lib.beebird.ui.view.list.SimpleScrollListener;

/**
 * Common operations of the easy list views (EasyRecyclerView and RefreshRecyclerView).
 */
public interface IRecyclerView {

    void setAdapter(RecyclerView.Adapter adapter);

    void setLayoutManager(RecyclerView.LayoutManager layout);

    void addSimpleItemClickListener(SimpleItemClickListener listener);

    void addSimpleScrollListener(SimpleScrollListener listener);

    /**
     * @param direction DividerItemDecoration.VERTICAL or HORIZONTAL
     */
    void setDivider(int color, int size, int direction);

    void addHeaderView(View view);

    void removeHeaderView(View view);

    void addFooterView(View view);

    void removeFooterView(View view);
}
