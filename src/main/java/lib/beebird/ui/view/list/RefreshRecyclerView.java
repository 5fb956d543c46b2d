/*
 * Wraps an EasyRecyclerView in a pull-to-refresh SwipeRefreshLayout and passes every list call
 * straight to it. The inner view is created in the constructor with a vertical
 * LinearLayoutManager, so reach-end detection works without further setup. getRecyclerView exposes
 * it for RecycleController.bind, which needs the EasyRecyclerView itself.
 */
package lib.beebird.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.beebird.ui.view.list.abs.IRecyclerView;

/**
 * description: 带下拉刷新的 RecyclerView
 */
public class RefreshRecyclerView extends SwipeRefreshLayout implements IRecyclerView {

    private EasyRecyclerView mRecyclerView;

    public RefreshRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Context context = getContext();
        // A LinearLayoutManager is set straight away because EasyRecyclerView reports reaching the
        // end only with a LinearLayoutManager; setLayoutManager can replace it later.
        mRecyclerView = new EasyRecyclerView(context);

        //set default layout manager
        mRecyclerView.setLayoutManager(getDefaultLayoutManager());

        // Full width and content height inside the refresh layout.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mRecyclerView, lp);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void addSimpleItemClickListener(SimpleItemClickListener listener) {
        mRecyclerView.addSimpleItemClickListener(listener);
    }

    @Override
    public void addSimpleScrollListener(SimpleScrollListener listener) {
        mRecyclerView.addSimpleScrollListener(listener);
    }

    @Override
    public void setDivider(int color, int size, int direction) {
        mRecyclerView.setDivider(color, size, direction);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // Replacing the manager with one that is not a LinearLayoutManager stops reach-end
        // callbacks, and with them any load-more driven by them.
        mRecyclerView.setLayoutManager(layout);
    }

    @Override
    public void addHeaderView(View view) {
        // Header and footer calls throw IllegalArgumentException unless an EasyRecyclerAdapter has
        // already been set through setAdapter.
        mRecyclerView.addHeaderView(view);
    }

    @Override
    public void removeHeaderView(View view) {
        mRecyclerView.removeHeaderView(view);
    }

    @Override
    public void addFooterView(View view) {
        mRecyclerView.addFooterView(view);
    }

    @Override
    public void removeFooterView(View view) {
        mRecyclerView.removeFooterView(view);
    }

    public EasyRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private LinearLayoutManager getDefaultLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
