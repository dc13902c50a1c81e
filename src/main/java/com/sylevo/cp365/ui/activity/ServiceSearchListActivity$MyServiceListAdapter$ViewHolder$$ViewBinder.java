/*
 * Fills the holder of one search-result row with the type icon, the type name and the explanation
 * text found in the row's layout. unbind sets all three back to null so the holder keeps no views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for ServiceSearchListActivity.MyServiceListAdapter.ViewHolder.
 */
public class ServiceSearchListActivity$MyServiceListAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ServiceSearchListActivity.MyServiceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so a row layout lacking one of them fails while the row is being bound.
    view = finder.findRequiredView(source, R.id.homepage_service_iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.homepage_service_iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.homepage_service_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.homepage_service_tv_explain, "field 'tvExplain'");
  }

  @Override public void unbind(T target) {
    target.ivType = null;
    target.tvType = null;
    target.tvExplain = null;
  }
}
