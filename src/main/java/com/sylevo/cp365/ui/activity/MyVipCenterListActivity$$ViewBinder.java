/*
 * Binds MyVipCenterListActivity's views after the base activity's bindings run. It finds the
 * required RecyclerView by id, casts it into mRecyclerView, and puts a click listener on
 * shuoming_ll that calls goToShuoming. unbind calls the base unbind first and then clears the
 * field.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MyVipCenterListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyVipCenterListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.shuoming_ll, "method 'goToShuoming'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not open the
    // explanation screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToShuoming();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
