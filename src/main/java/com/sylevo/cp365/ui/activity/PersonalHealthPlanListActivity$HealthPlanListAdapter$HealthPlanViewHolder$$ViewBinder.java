/*
 * Fills a list row holder's name, end-time and right-hand image fields from the row view passed as
 * source. Binding fails through findRequiredView if any of the three ids is absent from the row
 * layout, and unbind nulls the same three fields. There is no base binder, so nothing runs before
 * or after these lookups.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalHealthPlanListActivity$HealthPlanListAdapter$HealthPlanViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalHealthPlanListActivity.HealthPlanListAdapter.HealthPlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_health_plan_name, "field 'tvHealthPlanName'");
    target.tvHealthPlanName = finder.castView(view, R.id.tv_health_plan_name, "field 'tvHealthPlanName'");
    view = finder.findRequiredView(source, R.id.tv_health_plan_time, "field 'tvHealthPlanTime'");
    target.tvHealthPlanTime = finder.castView(view, R.id.tv_health_plan_time, "field 'tvHealthPlanTime'");
    view = finder.findRequiredView(source, R.id.img_right_pic, "field 'imgRightPic'");
    target.imgRightPic = finder.castView(view, R.id.img_right_pic, "field 'imgRightPic'");
  }

  /**
   * Only fields are cleared here because this holder binder attaches no listeners.
   */
  @Override public void unbind(T target) {
    target.tvHealthPlanName = null;
    target.tvHealthPlanTime = null;
    target.imgRightPic = null;
  }
}
