/*
 * Binds PersonalHealthPlanContentActivity's two views for ButterKnife: bind looks up each required
 * view in source by id and casts it into the activity's field, and unbind nulls those fields
 * again. The quoted field names label the failure raised when an id is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalHealthPlanContentActivity$$ViewBinder<T extends PersonalHealthPlanContentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's views are bound before these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvServiceTime = null;
    target.includeRecyclerview = null;
  }
}
