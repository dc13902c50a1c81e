/*
 * Binds NewMapViewActivity's map view, address text and local-map button after the base activity's
 * views, and wires two clicks. The button calls jumpToMap and bt_back calls back, each through
 * DebouncingOnClickListener. unbind clears the three stored fields after the base ones.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for NewMapViewActivity.
 */
public class NewMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NewMapViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.bendimap_btn, "field 'bendiBtn' and method 'jumpToMap'");
    target.bendiBtn = finder.castView(view, R.id.bendimap_btn, "field 'bendiBtn'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks, so a
    // quick double tap runs jumpToMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMap();
      }
    });
    // bt_back is looked up only to attach its click; no field on the target keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mapView = null;
    target.addressTv = null;
    target.bendiBtn = null;
  }
}
