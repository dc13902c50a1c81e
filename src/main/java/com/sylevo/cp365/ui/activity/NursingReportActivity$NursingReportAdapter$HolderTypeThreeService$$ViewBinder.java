/*
 * Fills a choice row holder from its row view: bind stores the small title, the choice group and
 * the free-text input on the holder, and unbind clears all three.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NursingReportActivity.NursingReportAdapter.HolderTypeThreeService.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeThreeService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeThreeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without any one of these ids makes bind fail with
    // that field's description.
    view = finder.findRequiredView(source, R.id.small_title_tv, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.small_title_tv, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.choice_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.choice_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.choice_input_et, "field 'etChoiceInput'");
    target.etChoiceInput = finder.castView(view, R.id.choice_input_et, "field 'etChoiceInput'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSmallTitle = null;
    target.mGroup = null;
    target.etChoiceInput = null;
  }
}
