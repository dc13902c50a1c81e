/*
 * Horizontal scroll row whose scroll offset is how far a delete button is revealed. Measuring
 * sizes the inner row's first view to the row's width, so the button sits just off-screen to the
 * right. Down and move events are reported to a listener. On release the row snaps to the button's
 * full width (open) or back to zero (closed). The delete view is looked up on the first measure,
 * and its width sets both the snap threshold and the open position.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.sylevo.cp365.R;

/**
 * List row that slides left to reveal its delete button (R.id.tv_delete). The row holds one
 * horizontal layout: the content, as wide as the row, then the button. Released past half the
 * button's width the row opens, otherwise it closes.
 */
public class SlidingButtonView extends HorizontalScrollView {

    /**
     * Callbacks for the host list, for example to close other rows. onMenuIsOpen fires after a
     * snap open. onDownOrMove fires on every down and move event.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener mListener;
    private View mDeleteView;

    public SlidingButtonView(Context context) {
        super(context);
        init();
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The lookup is lazy. Until the first measure, settle and openMenu see null and treat the
        // button width as 0.
        if (mDeleteView == null) {
            mDeleteView = findViewById(R.id.tv_delete);
        }
        // the content (first view of the inner row) fills the row's width
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && width > 0) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            // If the first child is the delete button itself, it is not resized, so the button
            // keeps its own width.
            if (row.getChildCount() > 0 && row.getChildAt(0) != mDeleteView) {
                ViewGroup.LayoutParams lp = row.getChildAt(0).getLayoutParams();
                if (lp != null && lp.width != width) {
                    lp.width = width;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A changed layout resets the scroll, so the row starts closed.
        if (changed) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                // Returning true without calling super consumes the release, so the scroll view's
                // own release handling does not run against the snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        int buttonWidth = mDeleteView == null ? 0 : mDeleteView.getWidth();
        // Example: with a 160 px button, releasing at scrollX 80 or more opens the row and 79
        // closes it. With a button width of 0 the row always closes.
        if (buttonWidth > 0 && getScrollX() >= buttonWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    private void openMenu() {
        smoothScrollTo(mDeleteView == null ? 0 : mDeleteView.getWidth(), 0);
        if (mListener != null) {
            mListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
