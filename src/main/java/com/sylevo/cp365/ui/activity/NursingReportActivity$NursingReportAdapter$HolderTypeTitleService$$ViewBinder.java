/*
 * Gives a section title row holder its single big title label in bind and clears it in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NursingReportActivity.NursingReportAdapter.HolderTypeTitleService.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeTitleService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeTitleService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a title layout without this id makes bind fail.
    view = finder.findRequiredView(source, R.id.big_title_tv, "field 'tvBigTitle'");
    target.tvBigTitle = finder.castView(view, R.id.big_title_tv, "field 'tvBigTitle'");
  }

  @Override public void unbind(T target) {
    target.tvBigTitle = null;
  }
}
