/*
 * Tracks whether the caller started auto scroll (mRunning) separately from a pause caused by
 * touch. A down event pauses through the parent's stop and leaves mRunning unchanged. The matching
 * up or cancel restarts scrolling only if this touch caused the pause.
 */
package com.sylevo.cp365.customview.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Home banner pager: auto scroll pauses while a finger is on it and resumes when released. */
public class CCAutoScrollViewPager extends AutoScrollViewPager {
    private boolean mPausedByTouch;
    private boolean mRunning;

    public CCAutoScrollViewPager(Context context) {
        super(context);
    }

    public CCAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startAutoScroll() {
        mRunning = true;
        super.startAutoScroll();
    }

    @Override
    public void stopAutoScroll() {
        mRunning = false;
        super.stopAutoScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mRunning) {
            mPausedByTouch = true;
            // Calls the parent directly so this class's override doesn't clear mRunning; the later
            // release can then resume.
            super.stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPausedByTouch) {
            mPausedByTouch = false;
            super.startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }
}
