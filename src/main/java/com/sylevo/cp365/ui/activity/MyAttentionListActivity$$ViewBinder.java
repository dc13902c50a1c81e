/*
 * Binds the attention list screen's recycler view and its empty-state layout after the base
 * activity's views. On unbind it clears the base fields first, then these two.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for MyAttentionListActivity.
 */
public class MyAttentionListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyAttentionListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited BaseActivity fields are set before this screen's
    // own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.attention_no_message_ll, "field 'll_no_message'");
    target.ll_no_message = finder.castView(view, R.id.attention_no_message_ll, "field 'll_no_message'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.ll_no_message = null;
  }
}
