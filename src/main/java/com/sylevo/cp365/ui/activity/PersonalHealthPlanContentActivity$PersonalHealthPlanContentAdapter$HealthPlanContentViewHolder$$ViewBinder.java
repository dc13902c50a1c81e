/*
 * Binds the row holder's two text views from the inflated row view and clears them on unbind.
 * Unlike the activity binder, it implements ButterKnife.ViewBinder directly, so there is no parent
 * binder call. Each view is looked up by id as a required view, then cast to the field's type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalHealthPlanContentActivity$PersonalHealthPlanContentAdapter$HealthPlanContentViewHolder$$ViewBinder<T extends PersonalHealthPlanContentActivity.PersonalHealthPlanContentAdapter.HealthPlanContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'tvServiceTimes'");
    target.tvServiceTimes = finder.castView(view, R.id.tv_service_times, "field 'tvServiceTimes'");
  }

  @Override public void unbind(T target) {

    target.tvServiceName = null;
    target.tvServiceTimes = null;
  }
}
