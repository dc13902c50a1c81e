/*
 * Fills a service row holder from its row view: bind finds the name label, the unit label and the
 * value input and stores them on the holder, and unbind sets those fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NursingReportActivity.NursingReportAdapter.HolderTypeService.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row has no view with this
    // id, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.unit_tv, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.unit_tv, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.value_et, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.value_et, "field 'etValue'");
  }

  /**
   * Clearing the fields means the holder no longer refers to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvUnit = null;
    target.etValue = null;
  }
}
