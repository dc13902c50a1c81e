/*
 * Attaches the three views of the service-record screen to the activity's fields by resource id,
 * after the base binder has done its own binding, and clears those fields again on unbind. Each
 * lookup uses findRequiredView, so a missing id in the inflated layout throws at bind time rather
 * than later, when a field is first used.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseServiceRecordActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseServiceRecordActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the base activity's fields are set before this
    // activity's own views are looked up.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.accompanying_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.accompanying_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.service_no_record_tv, "field 'serviceNoRecordTv'");
    target.serviceNoRecordTv = finder.castView(view, R.id.service_no_record_tv, "field 'serviceNoRecordTv'");
    view = finder.findRequiredView(source, R.id.service_no_record_ll, "field 'serviceNoRecordLl'");
    target.serviceNoRecordLl = finder.castView(view, R.id.service_no_record_ll, "field 'serviceNoRecordLl'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops this activity's references to the old view tree once binding ends.
    super.unbind(target);
    target.mRecyclerView = null;
    target.serviceNoRecordTv = null;
    target.serviceNoRecordLl = null;
  }
}
