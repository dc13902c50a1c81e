/*
 * getCount reports Integer.MAX_VALUE pages whenever the wrapped adapter has any. Each position
 * maps to a wrapped page by the remainder after dividing by the real count. The update,
 * view-matching and destroy callbacks go straight to the wrapped adapter.
 */
package com.sylevo.cp365.adapter;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless pager: repeats the pages of the wrapped adapter without end, page p showing page
 * p % count. Changes of the wrapped adapter are passed on.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter mAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private int realCount() {
        return mAdapter.getCount();
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter gives zero pages, so instantiateItem is never asked to divide
        // by zero.
        return realCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 real pages, position 7 shows page 7 % 3 = 1.
        return mAdapter.instantiateItem(container, position % realCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int count = realCount();
        // Guards the remainder in case the wrapped adapter became empty before an old page is
        // destroyed.
        mAdapter.destroyItem(container, count == 0 ? 0 : position % count, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager remove and re-create its pages on
        // each notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }
}
