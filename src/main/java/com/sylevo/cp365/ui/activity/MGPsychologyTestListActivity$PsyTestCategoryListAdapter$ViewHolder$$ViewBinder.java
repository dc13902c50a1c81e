/*
 * Looks up the category row's name TextView by id when a category view holder is bound, and clears
 * that field on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPsychologyTestListActivity$PsyTestCategoryListAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPsychologyTestListActivity.PsyTestCategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // A required lookup, so a row layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
