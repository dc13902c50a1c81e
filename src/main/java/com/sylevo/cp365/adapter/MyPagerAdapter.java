/*
 * Serves one fragment per list entry through FragmentStatePagerAdapter, which calls getItem only
 * when a page has to be created.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pages of the given fragments, in list order. */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held, not copied; getCount reads its current size each time.
     */
    private final List<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
