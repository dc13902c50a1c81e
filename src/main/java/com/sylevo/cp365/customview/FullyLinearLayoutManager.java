package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Linear layout manager for a wrap_content list inside a scroll view: the list is measured with
 * all its items (capped by an AT_MOST parent), so the outer view scrolls the whole content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(false);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0, height = 0;
        int[] size = new int[2];
        for (int i = 0; i < state.getItemCount(); i++) {
            if (!measureItem(this, recycler, i, widthSpec, heightSpec, size)) {
                continue;
            }
            if (getOrientation() == VERTICAL) {
                height += size[1];
                width = Math.max(width, size[0]);
            } else {
                width += size[0];
                height = Math.max(height, size[1]);
            }
        }
        setMeasuredDimension(resolve(widthSpec, width + getPaddingLeft() + getPaddingRight()),
                resolve(heightSpec, height + getPaddingTop() + getPaddingBottom()));
    }

    /** Exactly: the given size; at most: the content, capped; unspecified: the content. */
    static int resolve(int spec, int content) {
        int mode = View.MeasureSpec.getMode(spec), size = View.MeasureSpec.getSize(spec);
        if (mode == View.MeasureSpec.EXACTLY) return size;
        if (mode == View.MeasureSpec.AT_MOST) return Math.min(size, content);
        return content;
    }

    /** Measures item {@code position} with its margins into {@code out} (width, height). */
    static boolean measureItem(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, int position,
                               int widthSpec, int heightSpec, int[] out) {
        // A view already laid out is measured in place: asking the recycler for it again would
        // create a second holder for the same position.
        View view = lm.findViewByPosition(position);
        boolean attached = view != null;
        if (!attached) {
            try {
                view = recycler.getViewForPosition(position);
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec),
                View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY,
                lm.getPaddingLeft() + lm.getPaddingRight() + p.leftMargin + p.rightMargin, p.width, lm.canScrollHorizontally());
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (p.height >= 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(childWidthSpec, childHeightSpec);
        out[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        out[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        if (!attached) {
            recycler.recycleView(view);
        }
        return true;
    }
}
