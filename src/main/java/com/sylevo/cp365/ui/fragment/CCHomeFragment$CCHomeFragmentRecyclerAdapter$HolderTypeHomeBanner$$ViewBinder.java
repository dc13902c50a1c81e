/*
 * Binds the banner row holder's pager, dot strip and background layout by id, and nulls them on
 * unbind. The holder's constructor calls ButterKnife.bind, which reaches this binder, before it
 * calls update, so all three fields are set when update builds the dots and the pager.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class CCHomeFragment$CCHomeFragmentRecyclerAdapter$HolderTypeHomeBanner$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CCHomeFragment.CCHomeFragmentRecyclerAdapter.HolderTypeHomeBanner> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    target.mDotsLinearLayout = finder.castView(view, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    // home_banner_bg is passed on to the banner pager adapter by initViewPager.
    view = finder.findRequiredView(source, R.id.home_banner_bg, "field 'home_banner_bg'");
    target.home_banner_bg = finder.castView(view, R.id.home_banner_bg, "field 'home_banner_bg'");
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mDotsLinearLayout = null;
    target.home_banner_bg = null;
  }
}
