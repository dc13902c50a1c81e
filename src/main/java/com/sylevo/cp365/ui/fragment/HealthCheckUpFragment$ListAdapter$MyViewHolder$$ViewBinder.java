/*
 * Fills the five views of one health check-up list row from the row layout. This holder has no
 * base binder, so neither method makes a super call.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for HealthCheckUpFragment.ListAdapter.MyViewHolder.
 */
public class HealthCheckUpFragment$ListAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HealthCheckUpFragment.ListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a row layout missing any of these ids makes bind throw, with the
    // field named in the message.
    view = finder.findRequiredView(source, R.id.checkup_item_headimg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.checkup_item_headimg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.checkup_item_typetv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.checkup_item_typetv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_introtv, "field 'introTv'");
    target.introTv = finder.castView(view, R.id.checkup_item_introtv, "field 'introTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_pricetv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.checkup_item_pricetv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_orgpricetv, "field 'orgPriceTv'");
    target.orgPriceTv = finder.castView(view, R.id.checkup_item_orgpricetv, "field 'orgPriceTv'");
  }

  /**
   * Clears the five fields in the order they were set, so the holder drops its references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.typeTv = null;
    target.introTv = null;
    target.priceTv = null;
    target.orgPriceTv = null;
  }
}
