/*
 * Advances a ViewPager one page every mInterval ms, wrapping from the last page to the first, by
 * reposting one Runnable on a main-thread Handler. startAutoScroll and stopAutoScroll set the
 * mAutoScroll flag and post or remove the runnable. Detaching removes it, and attaching reposts it
 * if the flag is set. The page-change animation length is scaled by a Scroller swapped into
 * ViewPager through reflection.
 */
package com.sylevo.cp365.customview.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Pager that moves to the next page every {@code interval} ms once auto scroll is started. The
 * page change animation can be slowed by a factor.
 */
public class AutoScrollViewPager extends ViewPager {
    private long mInterval = 3000;
    private boolean mAutoScroll;
    private DurationScroller mScroller;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Stops a run that was already queued when auto scroll was turned off.
            if (!mAutoScroll) {
                return;
            }
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                // Wraps around, e.g. with 4 pages, item 3 goes to 0. With no adapter or fewer than
                // two pages, it only reschedules.
                setCurrentItem(next >= getAdapter().getCount() ? 0 : next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setupScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScroller();
    }

    /** ViewPager keeps its Scroller private; it is swapped for one whose duration can be scaled. */
    private void setupScroller() {
        try {
            // Reads ViewPager's private fields by name. If a lookup or the set throws, mScroller
            // becomes null and setScrollDurationFactor does nothing.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            mScroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (Exception e) {
            mScroller = null;
        }
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void setScrollDurationFactor(double factor) {
        if (mScroller != null) {
            mScroller.factor = factor;
        }
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing first leaves only one pending runnable, so repeated starts don't speed up
        // paging.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Callbacks stop while detached, but mAutoScroll is kept so reattaching resumes.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            mHandler.removeCallbacks(mNext);
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every scroll duration, e.g. factor 2 turns a 600 ms page change into 1200 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
