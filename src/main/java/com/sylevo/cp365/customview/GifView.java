/*
 * Decodes a GIF resource into a Movie and redraws it frame by frame. onDraw picks the frame time
 * from the uptime clock, centres the frame and posts another invalidate while playing. mStart
 * anchors the clock and mCurrentTime holds the frame shown. setPaused moves mStart so that
 * playback resumes from the frame it stopped on.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Plays a GIF from a raw resource; it can be paused on its current frame. */
public class GifView extends View {
    private Movie mMovie;
    private long mStart;
    /**
     * Playback position in ms within one loop; it stays fixed while paused, so each redraw shows
     * the same frame.
     */
    private int mCurrentTime;
    private boolean mPaused;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int rawId) {
        InputStream is = getResources().openRawResource(rawId);
        try {
            mMovie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
                // the movie is already decoded
            }
        }
        // A zero start makes the next playing onDraw restart the clock from frame zero.
        mStart = 0;
        requestLayout();
        invalidate();
    }

    public void setPaused(boolean paused) {
        if (mPaused && !paused) {
            // Moving the start back by the paused position makes now - mStart equal mCurrentTime.
            // Example: paused at 400 ms and resumed at uptime 10000 gives a start of 9600.
            mStart = SystemClock.uptimeMillis() - mCurrentTime;
        }
        mPaused = paused;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        if (!mPaused) {
            long now = SystemClock.uptimeMillis();
            if (mStart == 0) {
                mStart = now;
            }
            // A movie that reports no duration is treated as 1000 ms, so the modulo never divides
            // by zero.
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mCurrentTime = (int) ((now - mStart) % duration);
        }
        mMovie.setTime(mCurrentTime);
        float left = (getWidth() - mMovie.width()) / 2f, top = (getHeight() - mMovie.height()) / 2f;
        mMovie.draw(canvas, left, top);
        if (!mPaused) {
            // Asks for the next frame on the next animation tick; a paused view draws once and
            // stops.
            postInvalidateOnAnimation();
        }
    }
}
