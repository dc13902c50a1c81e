/*
 * Stores the icon and the label of one payment-method row in MyChargeViewHolder, and unbind sets
 * both back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for SelectPayMethodActivity.MyChargeViewHolder.
 */
public class SelectPayMethodActivity$MyChargeViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectPayMethodActivity.MyChargeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a row layout without charge_iv or charge_tv fails here.
    view = finder.findRequiredView(source, R.id.charge_iv, "field 'iv_charge'");
    target.iv_charge = finder.castView(view, R.id.charge_iv, "field 'iv_charge'");
    view = finder.findRequiredView(source, R.id.charge_tv, "field 'tv_charge'");
    target.tv_charge = finder.castView(view, R.id.charge_tv, "field 'tv_charge'");
  }

  @Override public void unbind(T target) {
    target.iv_charge = null;
    target.tv_charge = null;
  }
}
