/*
 * Builds in code a RecyclerView inside a SwipeRefreshLayout, with a CommonEmptyLayout stacked
 * above both. A pull calls the listener's onRefresh, and scrolling down until the last item is
 * visible on a LinearLayoutManager calls onLoadMore. One loading flag covers both and blocks
 * further load-more calls until setPullLoadMoreCompleted clears it and stops the spinner, so
 * callers must call it after either request ends. Without setLinearLayout or another
 * LinearLayoutManager, load-more never fires.
 */
package com.cyravan.maiwo.ui.view.recycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.view.CommonEmptyLayout;

/**
 * A list with pull-down refresh and load-more at its end, and an empty view (icon, text and an
 * optional action) shown while the adapter has no items. The listener hears refresh and load
 * more; setPullLoadMoreCompleted ends either.
 */
public class CommonRecyclerView extends FrameLayout {

    public interface OnPullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final CommonEmptyLayout emptyLayout;
    private OnPullLoadMoreListener listener;
    private boolean pushRefreshEnable = true;
    private boolean loading = false;
    private RecyclerView.Adapter<?> adapter;

    /**
     * Only changes, inserts and removes are observed; range updates and moves leave the item count
     * as it was, so they cannot change emptiness.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        recyclerView = new RecyclerView(context);
        // With clipToPadding false, items scroll into the padding set by setRecyclerPadding
        // instead of being cut off at it.
        recyclerView.setClipToPadding(false);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyLayout = new CommonEmptyLayout(context);
        emptyLayout.setVisibility(GONE);
        // Added after the refresh layout, so it draws on top and covers the list while visible.
        addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    // Set before the callback, so load-more cannot start while the refresh runs.
                    loading = true;
                    listener.onRefresh();
                } else {
                    // With no listener, the spinner is stopped at once instead of waiting for a
                    // completion call that would never come; loading stays false.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only downward scrolls (dy > 0) count; an ongoing request, disabled load-more or
                // a missing listener skip the check.
                if (dy <= 0 || loading || !pushRefreshEnable || listener == null) {
                    return;
                }
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Fires once the last visible position reaches the last item: with 20 items,
                // seeing position 19 triggers onLoadMore. GridLayoutManager extends
                // LinearLayoutManager and passes this test too; other managers never trigger it.
                if (lm instanceof LinearLayoutManager && adapter != null
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // The old adapter's observer is removed first, so a replaced adapter stops updating this
        // empty view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Registering the observer reports nothing about the current count, so the empty view is
        // evaluated here directly.
        updateEmptyView();
    }

    public void setLinearLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Padding of the list inside the refresh layout, in pixels.
     */
    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    public void setEmptyView(int iconRes, String text) {
        emptyLayout.setEmpty(iconRes, text);
        updateEmptyView();
    }

    public void setEmptyViewWithAction(int iconRes, String text, View.OnClickListener action) {
        emptyLayout.setEmptyWithAction(iconRes, text, action);
        updateEmptyView();
    }

    public void setPullRefreshEnable(boolean enable) {
        // Turns off only the pull gesture; setPushRefreshEnable controls load-more separately.
        swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Load-more at the end of the list on or off (off after the last page).
     */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setOnPullLoadMoreListener(OnPullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Ends either kind of request; stopping the spinner after a load-more has no visible effect,
     * since it was not showing.
     */
    public void setPullLoadMoreCompleted() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    private void updateEmptyView() {
        // Shown with no adapter or zero items; it starts hidden and is only re-evaluated by
        // setAdapter, the setEmptyView methods and the observer.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyLayout.setVisibility(empty ? VISIBLE : GONE);
    }
}
