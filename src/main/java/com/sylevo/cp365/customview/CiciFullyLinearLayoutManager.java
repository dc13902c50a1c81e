package com.sylevo.cp365.customview;

import android.content.Context;

/**
 * Full-height vertical list for forms inside a scroll view (the nursing report): every item is
 * measured and the list itself never scrolls, so the page scrolls as a whole.
 */
public class CiciFullyLinearLayoutManager extends FullyLinearLayoutManager {

    public CiciFullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
