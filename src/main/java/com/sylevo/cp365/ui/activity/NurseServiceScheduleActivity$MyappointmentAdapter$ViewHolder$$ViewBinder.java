/*
 * Binds the five views of one process-list row onto a ViewHolder's fields. Each id is looked up in
 * the row view, cast and stored, and unbind clears them all. There is no parent binder, so nothing
 * runs before or after these steps.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseServiceScheduleActivity$MyappointmentAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseServiceScheduleActivity.MyappointmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_time_start, "field 'imgTimeStart'");
    target.imgTimeStart = finder.castView(view, R.id.img_time_start, "field 'imgTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // line is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Setting the fields to null lets the holder release the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvTime = null;
    target.imgTimeStart = null;
    target.tvContent = null;
    target.line = null;
  }
}
