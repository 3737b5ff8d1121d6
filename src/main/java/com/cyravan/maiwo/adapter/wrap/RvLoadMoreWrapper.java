/*
 * Each method forwards to one LoadMoreAdapter setter under another name; two of them return this,
 * so the footer layout and listener can be set in one chain.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.support.v7.widget.RecyclerView;

/**
 * 加载更多包装：LoadMoreAdapter 的行为，另有 setLoadingLayout / setLoadMoreEnable /
 * setOnLoadMoreListener 的写法
 */
public class RvLoadMoreWrapper extends LoadMoreAdapter {

    public RvLoadMoreWrapper(RecyclerView.Adapter wrappedAdapter) {
        super(wrappedAdapter);
    }

    public RvLoadMoreWrapper(RecyclerView.Adapter wrappedAdapter, int hideAfterPosition) {
        super(wrappedAdapter, hideAfterPosition);
    }

    /**
     * Returns this so the listener can be set in the same chain.
     */
    public RvLoadMoreWrapper setLoadingLayout(int footerLayoutRes) {
        setFooterLayoutRes(footerLayoutRes);
        return this;
    }

    /**
     * Unlike the other two setters it returns nothing, so it ends a chain.
     */
    public void setLoadMoreEnable(boolean loadMoreEnabled) {
        setLoadMoreEnabled(loadMoreEnabled);
    }

    public RvLoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        setLoadMoreListener(loadMoreListener);
        return this;
    }

    /**
     * Adds no methods, so any implementation is also a LoadMoreAdapter.OnLoadMoreListener and is
     * accepted by setLoadMoreListener.
     */
    public interface OnLoadMoreListener extends LoadMoreAdapter.OnLoadMoreListener {
    }
}
