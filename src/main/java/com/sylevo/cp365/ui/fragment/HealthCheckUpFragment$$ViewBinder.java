/*
 * Wires HealthCheckUpFragment's recycler view after BaseFragment's own bindings, and clears it
 * again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for HealthCheckUpFragment.
 */
public class HealthCheckUpFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HealthCheckUpFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no include_recyclerview; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
