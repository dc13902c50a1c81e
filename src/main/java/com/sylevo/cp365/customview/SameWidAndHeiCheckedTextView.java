/*
 * Checkable text view that is always measured as a square: it measures against the width
 * constraint for both sides, then reports the measured width as the height too.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** Square checkable text view: its height always equals its width. */
public class SameWidAndHeiCheckedTextView extends CheckedTextView {

    public SameWidAndHeiCheckedTextView(Context context) {
        super(context);
    }

    public SameWidAndHeiCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed in both places so the text lays out against the width bound;
        // the next line then forces a square, e.g. 120 px wide gives 120x120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
