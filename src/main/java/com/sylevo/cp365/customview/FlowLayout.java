package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;

/** Lays its children out left to right and wraps to a new line when a row is full. */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
