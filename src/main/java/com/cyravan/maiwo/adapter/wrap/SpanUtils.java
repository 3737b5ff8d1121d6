/*
 * Shared span helpers for the wrapper adapters. setupSpanSizeLookup lets a wrapper decide, per
 * position, how many grid columns a row takes while still deferring to the lookup already in
 * place. setFullSpan does the same job for staggered grids by marking one holder full width.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 布局相关
 */

public class SpanUtils {


    public static void setupSpanSizeLookup(RecyclerView.Adapter wrappedAdapter, RecyclerView recyclerView, final SpanSizeResolver spanSizeResolver) {
        // Forwarding first lets the wrapped adapter install its own lookup, which is then captured
        // below as wrapLookup, so nested wrappers chain.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager rlm = recyclerView.getLayoutManager();
        if (rlm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) rlm;
            final GridLayoutManager.SpanSizeLookup wrapLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanSizeResolver.resolveSpanSize(gridLayoutManager, wrapLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }


    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Other layout params are left alone, so this has no effect outside staggered grids.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public interface SpanSizeResolver {

        int resolveSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup wrapLookup, int position);
    }
}
