/*
 * Item decoration that adds a top gap to every item except the one at adapter position 0.
 */
package com.cyravan.maiwo.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 第一个item不设置上边距
 */

public class TopSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public TopSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items with no adapter position, such as those being removed, are not 0, so they also get
        // the gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            outRect.top = spacing;
        }
    }
}
