/*
 * Looks up the six views of a hot-service row (name, description, clickable container and three
 * images) in the inflated row and stores them on the holder; unbind sets them back to null. Each
 * lookup is required, so a row layout missing any of these ids fails at binding instead of leaving
 * a null field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class CCHomeFragment$CCHomeFragmentRecyclerAdapter$HolderTypeHotService$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CCHomeFragment.CCHomeFragmentRecyclerAdapter.HolderTypeHotService> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name_tv, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.desc_tv, "field 'tv_desc'");
    // The container bound here is the view the adapter gives the click that opens the appointment
    // screen for the row.
    view = finder.findRequiredView(source, R.id.homepage_ll, "field 'll_homepage'");
    target.ll_homepage = finder.castView(view, R.id.homepage_ll, "field 'll_homepage'");
    view = finder.findRequiredView(source, R.id.sevice_img, "field 'sevice_img'");
    target.sevice_img = finder.castView(view, R.id.sevice_img, "field 'sevice_img'");
    view = finder.findRequiredView(source, R.id.zhi_img, "field 'zhi_img'");
    target.zhi_img = finder.castView(view, R.id.zhi_img, "field 'zhi_img'");
    view = finder.findRequiredView(source, R.id.bao_img, "field 'bao_img'");
    target.bao_img = finder.castView(view, R.id.bao_img, "field 'bao_img'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_desc = null;
    target.ll_homepage = null;
    target.sevice_img = null;
    target.zhi_img = null;
    target.bao_img = null;
  }
}
