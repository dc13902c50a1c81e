/*
 * Binds one MedicalHistoryHolder, filling tvName, etContent and mGroup from source. It implements
 * ViewBinder directly, so there is no base binder to call, and unbind nulls exactly those three
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for MedicalHistoryActivity.MedicalHistoryHolder.
 */
public class MedicalHistoryActivity$MedicalHistoryHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicalHistoryActivity.MedicalHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the three ids must exist under source, otherwise findRequiredView fails while
    // binding.
    view = finder.findRequiredView(source, R.id.medical_history_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.medical_history_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.medical_history_et, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.medical_history_et, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.medical_history_rg, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.medical_history_rg, "field 'mGroup'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.etContent = null;
    target.mGroup = null;
  }
}
