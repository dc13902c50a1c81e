package com.sylevo.cp365.events;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/** Downloaded tab icons, keyed by state index (0 normal, 1 selected). */
public class DownloadIconsBean {
    private final SparseArray<Drawable> list;

    public DownloadIconsBean(SparseArray<Drawable> list) {
        this.list = list;
    }

    public SparseArray<Drawable> getList() {
        return list;
    }
}
