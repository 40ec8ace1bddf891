/*
 * Shows an external empty view in place of the list whenever the adapter has no items. setAdapter
 * moves the single dataObserver from the old adapter to the new one, and the observer, setAdapter
 * and setEmptyView all call updateEmptyState, which swaps the visibility of the list and the empty
 * view.
 */
package com.telteza.lock.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 继承自RecyclerView，增加了一个空数据时显示的视图
 *
 */

public class EmptyRecyclerView extends RecyclerView {
    //数据为空时显示的视图
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //添加对用户数据变化的监听。
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter exist, so setEmptyView and
        // setAdapter may be called in either order; the later call applies the state.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    //重写父类的方法，在设置Adapter要添加数据变化的监听。
    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyState();
    }

    //提供公开的方法给外部添加emptyView。
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
