/*
 * Fills the six view fields of one package row from its layout: the title and its description, the
 * title container, the package text, the selected marker and the content area. No click is wired
 * here, and unbind returns the same six fields to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for SelectNursePackageActivity.MyAdapter.ViewHolder.
 */
public class SelectNursePackageActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectNursePackageActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in this order and each is required, so the first id missing from the row
    // layout stops binding with a message naming that field.
    view = finder.findRequiredView(source, R.id.package_title, "field 'package_title'");
    target.package_title = finder.castView(view, R.id.package_title, "field 'package_title'");
    view = finder.findRequiredView(source, R.id.package_title_desc, "field 'package_title_desc'");
    target.package_title_desc = finder.castView(view, R.id.package_title_desc, "field 'package_title_desc'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.package_text, "field 'package_text'");
    target.package_text = finder.castView(view, R.id.package_text, "field 'package_text'");
    view = finder.findRequiredView(source, R.id.package_selected, "field 'package_selected'");
    target.package_selected = finder.castView(view, R.id.package_selected, "field 'package_selected'");
    // rl_content uses the same id as in the disease row, but it is looked up inside this row's own
    // view.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
  }

  @Override public void unbind(T target) {
    target.package_title = null;
    target.package_title_desc = null;
    target.ll_title = null;
    target.package_text = null;
    target.package_selected = null;
    target.rl_content = null;
  }
}
