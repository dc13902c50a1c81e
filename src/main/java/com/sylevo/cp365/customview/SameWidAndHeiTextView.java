/*
 * Text view that is always measured as a square: it measures against the width constraint for both
 * sides, then reports the measured width as the height too.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Square text view: its height always equals its width. */
public class SameWidAndHeiTextView extends TextView {

    public SameWidAndHeiTextView(Context context) {
        super(context);
    }

    public SameWidAndHeiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides, and the next line forces a square, e.g. 96 px
        // wide gives 96x96.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
