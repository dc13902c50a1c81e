/*
 * Binds the schedule screen's views onto the activity's annotated fields and wires up the details
 * link. bind first runs the parent binder so the base-class fields are set. It then looks up each
 * required view by id in source, casts it to the field's type and stores it on target. unbind
 * reverses this: it runs the parent unbind and then sets every field back to null. The quoted
 * description strings only label the field in the error raised when a required view is missing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseServiceScheduleActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseServiceScheduleActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * A missing id fails at once instead of leaving the field null, so the layout must contain every
   * id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_service_icon, "field 'imgServiceIcon'");
    target.imgServiceIcon = finder.castView(view, R.id.img_service_icon, "field 'imgServiceIcon'");
    view = finder.findRequiredView(source, R.id.tn_service_name, "field 'tnServiceName'");
    target.tnServiceName = finder.castView(view, R.id.tn_service_name, "field 'tnServiceName'");
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'tvServiceTimes'");
    target.tvServiceTimes = finder.castView(view, R.id.tv_service_times, "field 'tvServiceTimes'");
    view = finder.findRequiredView(source, R.id.tv_service_date, "field 'tvServiceDate'");
    target.tvServiceDate = finder.castView(view, R.id.tv_service_date, "field 'tvServiceDate'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_progress_state, "field 'tvProgressState'");
    target.tvProgressState = finder.castView(view, R.id.tv_progress_state, "field 'tvProgressState'");
    // viewBlue and viewGery are plain View fields, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_blue, "field 'viewBlue'");
    target.viewBlue = view;
    view = finder.findRequiredView(source, R.id.view_gery, "field 'viewGery'");
    target.viewGery = view;
    view = finder.findRequiredView(source, R.id.img_complete, "field 'imgComplete'");
    target.imgComplete = finder.castView(view, R.id.img_complete, "field 'imgComplete'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment'");
    target.tvAppointment = finder.castView(view, R.id.tv_appointment, "field 'tvAppointment'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.lv_order_state, "field 'lvOrderState'");
    target.lvOrderState = finder.castView(view, R.id.lv_order_state, "field 'lvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_go_detail, "field 'tvGoDetail' and method 'onClick'");
    target.tvGoDetail = finder.castView(view, R.id.tv_go_detail, "field 'tvGoDetail'");
    // Taps go through a debouncing listener, so a burst of taps is collapsed instead of each one
    // calling target.onClick(). The View argument is ignored because onClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing each field after the parent unbind drops the activity's references to its views.
    target.imgServiceIcon = null;
    target.tnServiceName = null;
    target.tvServiceTimes = null;
    target.tvServiceDate = null;
    target.tvOrderState = null;
    target.tvProgressState = null;
    target.viewBlue = null;
    target.viewGery = null;
    target.imgComplete = null;
    target.llProgress = null;
    target.tvAppointment = null;
    target.tvComplete = null;
    target.lvOrderState = null;
    target.tvGoDetail = null;
  }
}
