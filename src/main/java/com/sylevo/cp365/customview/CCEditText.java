package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Multi-line field for use inside a scrolling list: while the text itself can scroll, the parent
 * is kept from taking the drag.
 */
public class CCEditText extends EditText {

    public CCEditText(Context context) {
        super(context);
    }

    public CCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            boolean own = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(own);
        }
        return super.onTouchEvent(event);
    }
}
