/*
 * Connects the banner holder's fields to views in its item layout. bind looks up each required
 * view by id in source and casts it to the field's type, and unbind clears the same three fields.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCHomeFragmentRecyclerAdapter$HolderTypeHomeBanner$$ViewBinder<T extends com.sylevo.cp365.adapter.CCHomeFragmentRecyclerAdapter.HolderTypeHomeBanner> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all three ids before binding can succeed.
    view = finder.findRequiredView(source, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.home_advertisement_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    target.mDotsLinearLayout = finder.castView(view, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    view = finder.findRequiredView(source, R.id.home_banner_bg, "field 'home_banner_bg'");
    target.home_banner_bg = finder.castView(view, R.id.home_banner_bg, "field 'home_banner_bg'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mDotsLinearLayout = null;
    target.home_banner_bg = null;
  }
}
