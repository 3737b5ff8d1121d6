/*
 * Item decoration that puts a fixed top gap between rows and spreads horizontal gaps evenly across
 * a fixed number of grid columns. The one-argument constructor sets no column count and leaves
 * only the vertical offsets. The decoration reads positions by layout order, and it uses the
 * current item count to find the last row.
 */
package com.cyravan.maiwo.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description:RecyclerView item 间距
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sentinel for no column count; it turns off the first-row and column rules.
     */
    private static final int NO_SPAN_LIMIT = Integer.MAX_VALUE;
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this(spacing, NO_SPAN_LIMIT);
    }

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    boolean isInLastRow(int pos, int itemCount) {
        return itemCount - pos <= spanCount;
    }

    boolean isFirstColumn(int pos) {
        return pos % spanCount == 0;
    }

    boolean isFirstRow(int pos) {
        return pos < spanCount;
    }

    boolean isLastColumn(int pos) {
        // A position is in the last column when the next one starts a new row. With 4 columns,
        // position 3 is last because 4 % 4 is 0.
        return isFirstColumn(pos + 1);
    }

    boolean isBeforeLastColumn(int pos) {
        return isLastColumn(pos + 1);
    }

    boolean isAfterFirstColumn(int pos) {
        return isFirstColumn(pos - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;

        int itemPosition = parent.getChildLayoutPosition(view);
        int itemCount = state.getItemCount();

        // In a grid the first row has no top gap, so the spacing appears only between rows.
        if (spanCount != NO_SPAN_LIMIT && isFirstRow(itemPosition)) {
            outRect.top = 0;
        }
        if (isInLastRow(itemPosition, itemCount)) {
            // Items in the last row get a fixed 5 pixel bottom offset.
            outRect.bottom = 5;
        }

        if (spanCount != NO_SPAN_LIMIT) {

            // Each item gives up the same total width, (n-1)/n of the spacing. With spacing 20 and
            // 4 columns that is 15, split as left and right offsets of 0/15, 5/10, 10/5 and 15/0.
            // This leaves a 20 pixel gap between columns and none at the outer edges.
            float pctSpacing = (spanCount - 1) * spacing * 1.0f / spanCount;
            outRect.left = (int) (itemPosition % spanCount * (spacing - pctSpacing));
            outRect.right = (int) (pctSpacing - itemPosition % spanCount * (spacing - pctSpacing));
        }
    }
}
