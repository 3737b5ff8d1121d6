/*
 * Wraps another adapter and adds one footer row after its items when a footer view or layout is
 * set; binding that footer is what triggers a load-more request. Positions below the wrapped count
 * pass straight through, so the wrapped adapter keeps its own positions. Each bind of the footer
 * shows it and calls onLoadMoreRequested, unless loading is disabled, no listener is set, or the
 * footer's position is at or below hideAfterPosition. The footer spans the full row in grid and
 * staggered layouts.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装加载更多适配器
 */

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Sits next to EmptyViewWrapperAdapter's VIEW_TYPE_EMPTY and is distinct from it.
     */
    public static final int VIEW_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private RecyclerView.Adapter wrappedAdapter;

    /**
     * A footer at or below this position stays hidden. With the default 0, an empty wrapped list
     * puts the footer at position 0, so it stays hidden and no load is requested.
     */
    private int hideAfterPosition = 0;

    private boolean loadMoreEnabled = true;

    private OnLoadMoreListener loadMoreListener;

    private View footerView;
    private int footerLayoutRes;

    public LoadMoreAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public LoadMoreAdapter(RecyclerView.Adapter wrappedAdapter, int hideAfterPosition) {
        this.hideAfterPosition = hideAfterPosition;
        this.wrappedAdapter = wrappedAdapter;
    }


    private boolean hasFooter() {
        return footerView != null || footerLayoutRes != 0;
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return VIEW_TYPE_LOAD_MORE;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SpanUtils.setupSpanSizeLookup(wrappedAdapter, recyclerView, new SpanUtils.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup wrapLookup, int position) {
                if (isFooterPosition(position)) {
                    return gridLayoutManager.getSpanCount();
                }
                return wrapLookup != null ? wrapLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            // Example: with hideAfterPosition 10 and 8 wrapped items, the footer sits at 8 and is
            // hidden; with 20 items it sits at 20 and, if loading is enabled and a listener is
            // set, it becomes visible and requests more.
            if (position <= hideAfterPosition) {
                ((CommonViewHolder) holder).getConvertView().setVisibility(View.GONE);
            } else if (loadMoreListener != null && loadMoreEnabled) {
                ((CommonViewHolder) holder).getConvertView().setVisibility(View.VISIBLE);
                // This fires on every bind of the footer, so scrolling the footer out of view and
                // back in can request again.
                loadMoreListener.onLoadMoreRequested();
            } else {
                ((CommonViewHolder) holder).getConvertView().setVisibility(View.GONE);
            }
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer cast in onBindViewHolder relies on footer holders always being created here
        // as CommonViewHolder.
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            return footerView != null ?
                    CommonViewHolder.create(parent.getContext(), footerView)
                    : CommonViewHolder.create(parent.getContext(), parent, footerLayoutRes);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        if (isFooterPosition(holder.getLayoutPosition())) {
            setFullSpan(holder);
        }
    }

    private boolean isFooterPosition(int position) {
        return hasFooter() && position >= wrappedAdapter.getItemCount();
    }


    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public LoadMoreAdapter setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way;
        // setLoadMoreEnabled(false) hides the footer instead.
        if (loadMoreListener != null)
            this.loadMoreListener = loadMoreListener;
        return this;
    }

    public LoadMoreAdapter setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    public LoadMoreAdapter setFooterLayoutRes(int footerLayoutRes) {
        this.footerLayoutRes = footerLayoutRes;
        return this;
    }


    public interface OnLoadMoreListener {

        void onLoadMoreRequested();
    }
}
