/*
 * Draws a header view over the top of a ListView even though that header is not one of the list's
 * children. setAdapter picks up the adapter's pinned-header role, and measure and layout size the
 * header and place it at the top. updatePinnedHeader asks the adapter, for the top row, whether to
 * hide the header, show it or push it up with a fade. dispatchDraw paints the header after the
 * rows so it sits on top. Layout refreshes it for any adapter; scrolling refreshes it only for a
 * StickyHeaderAdapter.
 */
package com.cyravan.maiwo.ui.component.pinnedlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyravan.maiwo.ui.component.stickyheaderlist.StickyHeaderAdapter;

/**
 * A ListView that keeps the header of the section at the top pinned over the list; the next
 * section's header pushes it up. The adapter says per row how the pinned header shows
 * (PinnedHeaderAdapter). Lists with a PinnedHeaderAdapter of their own call updatePinnedHeader
 * from their scroll listener; a StickyHeaderAdapter list makes its header from the adapter and
 * follows scrolling by itself.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View headerView, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    /**
     * false draws no pinned header at all.
     */
    public boolean pinnedEnabled = true;

    /**
     * Null when the adapter does not implement PinnedHeaderAdapter, which keeps the header hidden.
     */
    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // addHeaderView makes ListView wrap the adapter in a HeaderViewListAdapter, so the wrapped
        // adapter is the one checked for the pinned-header roles.
        ListAdapter inner = adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        mAdapter = inner instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) inner : null;
        // A header view from the adapter is made only when none was set, so a setPinnedHeaderView
        // call before setAdapter takes precedence.
        if (inner instanceof StickyHeaderAdapter && mHeaderView == null) {
            setPinnedHeaderView(((StickyHeaderAdapter) inner).createPinnedHeaderView(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header has no parent to give it layout params, so it gets full width and its own
            // height before it is measured with the list's specs.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // The header is placed at the top and then refreshed for the current first row, so it
            // is correct after every layout pass.
            updatePinnedHeader(firstAdapterPosition());
        }
    }

    /**
     * A StickyHeaderAdapter counts rows without the list's header views; the other adapters get
     * the list's first visible position as it is.
     */
    private int firstAdapterPosition() {
        int first = getFirstVisiblePosition();
        // With two list header views and a first visible position of 5, the adapter row is 3.
        return mAdapter instanceof StickyHeaderAdapter ? first - getHeaderViewsCount() : first;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mAdapter instanceof StickyHeaderAdapter) {
            updatePinnedHeader(firstAdapterPosition());
        }
    }

    /**
     * position: the row at the top, as the adapter counts it.
     */
    public void updatePinnedHeader(int position) {
        if (mHeaderView == null || mAdapter == null || !pinnedEnabled) {
            mHeaderViewVisible = false;
            return;
        }
        int adapterPosition = position;
        // Any state other than the three constants leaves the visibility as it was.
        int state = mAdapter.getPinnedHeaderState(adapterPosition);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, adapterPosition, MAX_ALPHA);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                // The pushed position comes from the bottom of the first visible child. When that
                // bottom is above the header's height, the header moves up by the difference and
                // fades in step: for a 60 px header and a bottom at 45, y = -15 and alpha = 255 *
                // 45 / 60 = 191.
                View firstView = getChildAt(0);
                int bottom = firstView == null ? mHeaderViewHeight : firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configurePinnedHeader(mHeaderView, adapterPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            }
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // pinnedEnabled is checked here too, so clearing it hides the header on the next draw even
        // before updatePinnedHeader runs.
        if (mHeaderViewVisible && pinnedEnabled) {
            // drawChild paints the header with the list's drawing time even though the header is
            // not among the list's children.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
