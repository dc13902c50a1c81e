/*
 * Draws a ruler of ticks around mValue, shifted by the pixel remainder mOffset, and turns drags
 * and flings into whole-unit value changes. Touch moves and Scroller fling steps both go through
 * moveBy, which converts the pixels it has collected into units of mGap pixels each. When a drag
 * or fling ends, settle rounds what is left to the nearest tick. changeValue clamps the value to
 * 0..mMaxValue and calls the listener only when the value really changes.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * Horizontal ruler that is dragged under a fixed centre mark. Each tick is one unit, every
 * {@code modType}-th tick is long and labelled with value / modType (e.g. 235 with mod 10 reads
 * 23.5 between the "23" and "24" labels). The unit under the mark is the picked value.
 */
public class TuneWheel extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener mListener;
    private int mValue;
    private int mMaxValue = 100;
    private int mModType = 10;
    /**
     * Tick spacing is 8 dp in pixels, e.g. 24 px at density 3.
     */
    private final float mGap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastX;
    private float mOffset; // drag distance not yet turned into units, in px

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mGap = 8 * density;
        mScroller = new Scroller(context);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(density);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMarkPaint.setColor(Color.RED);
        mMarkPaint.setStrokeWidth(2 * density);
    }

    /** Starting value in units, the largest value, and how many units make one labelled step. */
    public void initViewParam(int defaultValue, int maxValue, int modType) {
        mMaxValue = maxValue;
        mModType = modType;
        // The start value is clamped into 0..maxValue. modType must not be zero, because onDraw
        // computes v % mModType.
        mValue = Math.max(0, Math.min(defaultValue, maxValue));
        mOffset = 0;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float cx = w / 2f;
        // Ticks drawn on each side: enough to cover half the width, plus two spare. Example: a 540
        // px centre with a 24 px gap gives 22 + 2 = 24.
        int half = (int) (cx / mGap) + 2;
        for (int i = -half; i <= half; i++) {
            long v = (long) mValue + i;
            // Ticks below 0 or above mMaxValue are skipped, so the ruler shows blank space past
            // its ends.
            if (v < 0 || v > mMaxValue) continue;
            // Tick i sits i gaps from the centre, shifted by the partial drag, so the ruler slides
            // smoothly between unit steps.
            float x = cx + i * mGap + mOffset;
            boolean major = v % mModType == 0;
            float len = major ? h / 2f : h / 4f;
            canvas.drawLine(x, 0, x, len, mPaint);
            if (major) {
                // The label uses integer division, e.g. value 230 with mod 10 shows 23.
                canvas.drawText(String.valueOf(v / mModType), x, len + mPaint.getTextSize() * 1.2f, mPaint);
            }
        }
        canvas.drawLine(cx, 0, cx, h * 0.6f, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, so fling steps from computeScroll don't mix
                // with the drag.
                mScroller.forceFinished(true);
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getX() - mLastX);
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int vx = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Release speeds of 300 px/s or less count as a plain drag and settle at once.
                if (Math.abs(vx) > 300) {
                    // Fling positions start at 0, so mLastX is reset to measure computeScroll
                    // deltas from there.
                    mLastX = 0;
                    // The fling has no x bounds. changeValue clamps the value, and moveBy drops
                    // offsets past either end, so the ruler still stops at 0 and mMaxValue.
                    mScroller.fling(0, 0, vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each fling step takes the same path as a drag, and the final step settles to the
            // nearest tick.
            moveBy(mScroller.getCurrX() - mLastX);
            mLastX = mScroller.getCurrX();
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Dragging right shows smaller values under the mark. */
    private void moveBy(float dx) {
        mOffset += dx;
        // Counts whole units crossed, truncated toward zero. Example: mOffset 50 with a 24 px gap
        // gives 2 units, so the value drops by 2 and 2 px remain.
        int units = (int) (mOffset / mGap);
        if (units != 0) {
            changeValue(mValue - units);
            mOffset -= units * mGap;
        }
        // At either end, an offset pointing past the limit is dropped, so the ruler can't be
        // pulled beyond 0 or mMaxValue.
        if ((mValue <= 0 && mOffset > 0) || (mValue >= mMaxValue && mOffset < 0)) {
            mOffset = 0;
        }
        invalidate();
    }

    private void settle() {
        // Rounds to the nearest tick. With a 24 px gap, an offset over 12 px moves one unit (down
        // if the offset is positive); 12 px or less snaps back.
        if (Math.abs(mOffset) > mGap / 2) {
            changeValue(mValue - (mOffset > 0 ? 1 : -1));
        }
        mOffset = 0;
        invalidate();
    }

    private void changeValue(long value) {
        // Clamps to 0..mMaxValue. The listener hears only real changes, passed as a float.
        int v = (int) Math.max(0, Math.min(value, mMaxValue));
        if (v != mValue) {
            mValue = v;
            if (mListener != null) {
                mListener.onValueChange(mValue);
            }
        }
    }
}
