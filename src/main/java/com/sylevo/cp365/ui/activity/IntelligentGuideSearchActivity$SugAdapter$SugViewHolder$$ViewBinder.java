/*
 * Binds the single suggestion text view of a suggestion row into its view holder, failing at bind
 * time if the row layout lacks the id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for IntelligentGuideSearchActivity.SugAdapter.SugViewHolder.
 */
public class IntelligentGuideSearchActivity$SugAdapter$SugViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.IntelligentGuideSearchActivity.SugAdapter.SugViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intelligentguide_item_sugtv, "field 'sugTv'");
    target.sugTv = finder.castView(view, R.id.intelligentguide_item_sugtv, "field 'sugTv'");
  }

  /**
   * Drops the holder's reference to the text view when the binding is released.
   */
  @Override public void unbind(T target) {
    target.sugTv = null;
  }
}
