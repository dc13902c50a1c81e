/*
 * Binds the three views of the home banner row holder: the ad view pager, the dots container and
 * the banner background, each a required lookup by id cast into the holder's field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class HomeFragmentNew$HomeFragmentNewRecyclerAdapter$HolderTypeHomeBanner$$ViewBinder<T extends HomeFragmentNew.HomeFragmentNewRecyclerAdapter.HolderTypeHomeBanner>
    implements ViewBinder<T> {
  /**
   * There is no super call because this binder implements ViewBinder directly, so it sets only
   * these three fields and no click handlers.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    target.mDotsLinearLayout = finder.castView(view, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    view = finder.findRequiredView(source, R.id.home_banner_bg, "field 'home_banner_bg'");
    target.home_banner_bg = finder.castView(view, R.id.home_banner_bg, "field 'home_banner_bg'");
  }

  /**
   * Nulls exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mDotsLinearLayout = null;
    target.home_banner_bg = null;
  }
}
