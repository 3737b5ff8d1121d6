/*
 * Wraps another adapter and replaces all its content with a single empty-state row when the
 * wrapped item count equals emptyAtItemCount and an empty view or layout has been supplied. In
 * that state the count is 1, the view type is VIEW_TYPE_EMPTY, binding is skipped, and the row
 * spans the full width in grid and staggered layouts. Otherwise every call passes through to the
 * wrapped adapter. The state is recomputed from the wrapped count on each call.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装空布局适配器
 */

public class EmptyViewWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Set near Integer.MAX_VALUE, one above LoadMoreAdapter's footer type, to stay clear of the
     * wrapped adapter's own view types.
     */
    public static final int VIEW_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private RecyclerView.Adapter wrappedAdapter;

    /**
     * Item count at which the empty row appears. With 1, for example, a wrapped adapter holding a
     * single row shows the empty row in its place.
     */
    private int emptyAtItemCount = 0;

    private View emptyView;
    private int emptyLayoutRes;

    public EmptyViewWrapperAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public EmptyViewWrapperAdapter(RecyclerView.Adapter wrappedAdapter, int emptyAtItemCount) {
        this.emptyAtItemCount = emptyAtItemCount;
        this.wrappedAdapter = wrappedAdapter;
    }


    @Override
    public int getItemCount() {
        if (shouldShowEmpty()) {
            return 1;
        } else {
            return wrappedAdapter.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (shouldShowEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanUtils.setupSpanSizeLookup(wrappedAdapter, recyclerView, new SpanUtils.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup wrapLookup, int position) {
                if (shouldShowEmpty()) {
                    return gridLayoutManager.getSpanCount();
                }
                return wrapLookup != null ? wrapLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (shouldShowEmpty()) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A supplied View takes precedence over the layout resource.
        if (shouldShowEmpty()) {
            return emptyView != null ?
                    CommonViewHolder.create(parent.getContext(), emptyView)
                    : CommonViewHolder.create(parent.getContext(), parent, emptyLayoutRes);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        if (shouldShowEmpty()) {
            SpanUtils.setFullSpan(holder);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private boolean shouldShowEmpty() {
        int total = wrappedAdapter.getItemCount();
        // Without an empty view or an empty layout, the wrapper never shows the empty row, even at
        // zero items.
        return (emptyView != null || emptyLayoutRes != 0) && total == emptyAtItemCount;
    }


    public void setEmptyView(int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;
    }

}
