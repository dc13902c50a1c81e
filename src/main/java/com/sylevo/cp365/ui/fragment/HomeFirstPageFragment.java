package com.sylevo.cp365.ui.fragment;

/**
 * Home tab of the old main screen: the same home page as CCHomeFragment, with a reload of its
 * service list (initRecyclerView) for city changes and refresh events.
 */
public class HomeFirstPageFragment extends CCHomeFragment {

    /** The host is told when a banner asks for the home-visit tab. */
    public interface OnBannarSelectListener extends CCHomeFragment.OnBannarSelectListener {
    }

    public void initRecyclerView() {
        initData();
    }
}
