/*
 * Binds MyNurseActivity's recycler view and its empty-message layout after the base activity's
 * views. On unbind it clears the base fields first, then these two.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for MyNurseActivity.
 */
public class MyNurseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyNurseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited fields are bound; a missing id in either lookup below throws
    // with the quoted field name.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.my_nurse_no_message_ll, "field 'll_my_nurse_no_message'");
    target.ll_my_nurse_no_message = finder.castView(view, R.id.my_nurse_no_message_ll, "field 'll_my_nurse_no_message'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.ll_my_nurse_no_message = null;
  }
}
