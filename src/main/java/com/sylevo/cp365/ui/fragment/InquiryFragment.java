/*
 * Builds the inquiry tab as a view pager over two child pages, ask first and listen second; that
 * order sets each page's index.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Inquiry tab: two pages, ask a doctor online and listen to doctors' answers. */
public class InquiryFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry, container, false);
        // A new list and new page fragments are made on each onCreateView. The child fragment
        // manager is used so that the pages belong to this fragment rather than to the activity.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new InquiryItemAskFragment());
        pages.add(new InquiryItemListenFragment());
        ((ViewPager) view.findViewById(R.id.inquiry_viewpager)).setAdapter(new MyPagerAdapter(getChildFragmentManager(), pages));
        return view;
    }
}
