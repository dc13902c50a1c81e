package com.sylevo.cp365.callback;

/** Receives the vertical scroll offset of a scrolling view. */
public interface ScrollViewListener {
    void onScroll(int y);
}
