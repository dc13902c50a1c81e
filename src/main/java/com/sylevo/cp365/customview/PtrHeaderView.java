/*
 * Implements the pull-to-refresh library's UI callbacks by switching a spinner and a status text.
 * Reset and prepare hide the spinner and show the pull prompt. Refresh begin shows the spinner
 * with a refreshing text, and completion hides it with a done text. onUIPositionChange swaps the
 * prompt between pull and release while the finger drags.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/** Pull-to-refresh header: a line of text that follows the pull, with a spinner while refreshing. */
public class PtrHeaderView extends LinearLayout implements PtrUIHandler {
    private TextView mTitle;
    private ProgressBar mProgress;

    public PtrHeaderView(Context context) {
        super(context);
        init(context);
    }

    public PtrHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 15 dp of vertical padding; half of it separates the text from the spinner.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setPadding(pad / 2, 0, 0, 0);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the idle state by calling the reset callback; onUIReset never reads its frame
        // argument, so null is accepted.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mProgress.setVisibility(GONE);
        // "下拉刷新" is the pull-down prompt; prepare restores it, and so does a drag that falls back
        // below the threshold.
        mTitle.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mProgress.setVisibility(GONE);
        mTitle.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mProgress.setVisibility(GONE);
        mTitle.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Acts only in the prepare state with the finger down; once released or refreshing, the
        // text set by the other callbacks stays.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        int offset = frame.getOffsetToRefresh();
        // Compares the pull distance with the distance needed to trigger a refresh. At or past it
        // the text asks the user to release ("松开刷新"); below it the text asks them to pull.
        mTitle.setText(ptrIndicator.getCurrentPosY() >= offset ? "松开刷新" : "下拉刷新");
    }
}
