/*
 * Extends RecyclerView with two constructors that only forward to the superclass. It adds a
 * package-visible scroll height counter that starts at zero and that other classes in the package
 * can read or write directly.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CCShowHideTitleRecyclerView extends RecyclerView {
    int lastScrollY = 0; //滚动高度

    public CCShowHideTitleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCShowHideTitleRecyclerView(Context context) {
        super(context);
    }
}
