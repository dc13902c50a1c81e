/*
 * Binds the hot-service holder's title text, input field and bottom view by id, and sets the three
 * fields back to null on unbind. A missing id makes findRequiredView throw with the quoted field
 * name.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NursingReportActivity.NursingReportAdapter.HolderTypeHotService.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeHotService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeHotService> implements ButterKnife.ViewBinder<T> {
  /**
   * The binder implements ViewBinder directly, so no superclass binding runs and only these three
   * views are looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_title_tv, "field 'tvInputTitle'");
    target.tvInputTitle = finder.castView(view, R.id.input_title_tv, "field 'tvInputTitle'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.input_et, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override public void unbind(T target) {
    target.tvInputTitle = null;
    target.etInput = null;
    target.viewBottom = null;
  }
}
