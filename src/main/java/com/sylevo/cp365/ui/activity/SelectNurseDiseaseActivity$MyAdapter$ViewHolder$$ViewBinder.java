/*
 * Looks up the three views of one disease row (the text, the selected marker and the content area)
 * and stores them in the ViewHolder; unbind sets the same three fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for SelectNurseDiseaseActivity.MyAdapter.ViewHolder.
 */
public class SelectNurseDiseaseActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectNurseDiseaseActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails at the moment the
    // row is bound.
    view = finder.findRequiredView(source, R.id.disease_text, "field 'disease_text'");
    target.disease_text = finder.castView(view, R.id.disease_text, "field 'disease_text'");
    view = finder.findRequiredView(source, R.id.disease_selected, "field 'disease_selected'");
    target.disease_selected = finder.castView(view, R.id.disease_selected, "field 'disease_selected'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
  }

  @Override public void unbind(T target) {
    target.disease_text = null;
    target.disease_selected = null;
    target.rl_content = null;
  }
}
