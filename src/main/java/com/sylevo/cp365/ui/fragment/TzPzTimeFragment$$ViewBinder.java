/*
 * Binds the fragment's RecyclerView field for ButterKnife after the BaseFragment binder has bound
 * its own fields. bind fails at bind time if the required id is absent. unbind clears the field
 * after the parent's unbind, so the holder no longer references the view.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzPzTimeFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzPzTimeFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tzpz_time_recyclerview, "field 'tzpzTimeRecyclerview'");
    target.tzpzTimeRecyclerview = finder.castView(view, R.id.tzpz_time_recyclerview, "field 'tzpzTimeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tzpzTimeRecyclerview = null;
  }
}
