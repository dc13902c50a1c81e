/*
 * Binds the views of one service-record row to its holder: a circular image, name, count, time and
 * evaluation-state text views, plus a plain container view. The holder's constructor calls
 * ButterKnife.bind, which leads to this binder, and unbind sets all six fields back to null.
 * Unlike the activity's binder, it has no superclass binding to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class NurseServiceRecordActivity$DotorListViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseServiceRecordActivity.DotorListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name in each call is used only in the error message when the id is missing
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.nurse_service_record_img, "field 'nurseServiceRecordImg'");
    target.nurseServiceRecordImg = finder.castView(view, R.id.nurse_service_record_img, "field 'nurseServiceRecordImg'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_name_tv, "field 'nurseServiceRecordNameTv'");
    target.nurseServiceRecordNameTv = finder.castView(view, R.id.nurse_service_record_name_tv, "field 'nurseServiceRecordNameTv'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_count_tv, "field 'tvRecordCount'");
    target.tvRecordCount = finder.castView(view, R.id.nurse_service_record_count_tv, "field 'tvRecordCount'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_time_tv, "field 'tvRecordTime'");
    target.tvRecordTime = finder.castView(view, R.id.nurse_service_record_time_tv, "field 'tvRecordTime'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_evaluytion_state_tv, "field 'nurseServiceRecordEvaluytionStateTv'");
    target.nurseServiceRecordEvaluytionStateTv = finder.castView(view, R.id.nurse_service_record_evaluytion_state_tv, "field 'nurseServiceRecordEvaluytionStateTv'");
    view = finder.findRequiredView(source, R.id.item_service_record_view, "field 'itemServiceRecordView'");
    // No cast is made here because the field is declared as a plain View, so the found view is
    // stored as it is.
    target.itemServiceRecordView = view;
  }

  /**
   * Clears the same six fields that bind set, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.nurseServiceRecordImg = null;
    target.nurseServiceRecordNameTv = null;
    target.tvRecordCount = null;
    target.tvRecordTime = null;
    target.nurseServiceRecordEvaluytionStateTv = null;
    target.itemServiceRecordView = null;
  }
}
