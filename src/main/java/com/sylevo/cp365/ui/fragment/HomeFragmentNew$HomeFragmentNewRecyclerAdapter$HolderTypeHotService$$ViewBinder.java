/*
 * Binds the hot-service row holder's seven views by required id lookup and clears them again in
 * unbind. These are the name and description text, the row container, the service image, the buy
 * count and the current and old price views. No click handlers are attached, so the holder gets
 * only view references.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class HomeFragmentNew$HomeFragmentNewRecyclerAdapter$HolderTypeHotService$$ViewBinder<T extends HomeFragmentNew.HomeFragmentNewRecyclerAdapter.HolderTypeHotService>
    implements ViewBinder<T> {
  /**
   * Each lookup fails fast. If the row layout lacks one of the seven ids, findRequiredView throws
   * before the later fields are set, and the holder is left partly bound.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name_tv, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.desc_tv, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.homepage_ll, "field 'll_homepage'");
    target.ll_homepage = finder.castView(view, R.id.homepage_ll, "field 'll_homepage'");
    view = finder.findRequiredView(source, R.id.sevice_img, "field 'sevice_img'");
    target.sevice_img = finder.castView(view, R.id.sevice_img, "field 'sevice_img'");
    view = finder.findRequiredView(source, R.id.buynum_tv, "field 'buyNumTv'");
    target.buyNumTv = finder.castView(view, R.id.buynum_tv, "field 'buyNumTv'");
    view = finder.findRequiredView(source, R.id.service_price, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.service_price_old, "field 'servicePriceOldTv'");
    target.servicePriceOldTv = finder.castView(view, R.id.service_price_old, "field 'servicePriceOldTv'");
  }

  /**
   * Clears every field bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_desc = null;
    target.ll_homepage = null;
    target.sevice_img = null;
    target.buyNumTv = null;
    target.servicePriceTv = null;
    target.servicePriceOldTv = null;
  }
}
