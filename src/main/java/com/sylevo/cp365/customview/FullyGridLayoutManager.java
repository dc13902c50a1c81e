/*
 * Measures a grid by walking every adapter item in order and packing span sizes into rows the way
 * the grid fills them. Row extents are summed along the scroll axis, and the widest row sets the
 * size across it. Each item is sized by FullyLinearLayoutManager.measureItem, and the total plus
 * padding is clamped by its resolve against the parent's specs.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid layout manager for a wrap_content grid inside a scroll view: measured with every row
 * (rows follow the span sizes), each row as tall as its tallest item.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure is off, so the size that the onMeasure override below sets is the one the
        // RecyclerView keeps.
        setAutoMeasureEnabled(false);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int span = getSpanCount();
        int count = state.getItemCount();
        int[] size = new int[2];
        int along = 0, across = 0;
        int rowMax = 0, rowSum = 0, used = 0;
        for (int i = 0; i < count; i++) {
            // A span size larger than the span count is capped, so one item fills at most one row.
            // Example with span 3 and sizes 2, 2, 1: the second item would make used 4 > 3, so it
            // starts a new row, giving rows [2] and [2, 1].
            int spanSize = Math.min(span, getSpanSizeLookup().getSpanSize(i));
            if (used + spanSize > span) { // item starts a new row
                along += rowMax;
                across = Math.max(across, rowSum);
                rowMax = rowSum = used = 0;
            }
            used += spanSize;
            // An item the recycler can't supply is skipped, but its span has already been counted
            // in the row.
            if (!FullyLinearLayoutManager.measureItem(this, recycler, i, widthSpec, heightSpec, size)) {
                continue;
            }
            // In a vertical grid a row is as tall as its tallest item and as wide as its items'
            // summed widths. Horizontal grids swap the two.
            rowMax = Math.max(rowMax, getOrientation() == VERTICAL ? size[1] : size[0]);
            rowSum += getOrientation() == VERTICAL ? size[0] : size[1];
        }
        along += rowMax;
        across = Math.max(across, rowSum);
        int w = getOrientation() == VERTICAL ? across : along;
        int h = getOrientation() == VERTICAL ? along : across;
        setMeasuredDimension(FullyLinearLayoutManager.resolve(widthSpec, w + getPaddingLeft() + getPaddingRight()),
                FullyLinearLayoutManager.resolve(heightSpec, h + getPaddingTop() + getPaddingBottom()));
    }
}
