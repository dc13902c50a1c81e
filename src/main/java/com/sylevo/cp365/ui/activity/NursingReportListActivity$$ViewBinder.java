/*
 * Binds NursingReportListActivity on top of the base activity's bindings: the list, the
 * empty-state container and the bottom button, whose taps call addData. bind and unbind each call
 * the superclass first, so the base fields are set and cleared together with these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for NursingReportListActivity.
 */
public class NursingReportListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_message_ll, "field 'noMessageLl'");
    target.noMessageLl = finder.castView(view, R.id.no_message_ll, "field 'noMessageLl'");
    // The description names both the field and the method because the click handler also depends
    // on this view.
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'llBottomBtn' and method 'addData'");
    target.llBottomBtn = finder.castView(view, R.id.bottom_btn_ll, "field 'llBottomBtn'");
    // DebouncingOnClickListener ignores a tap that arrives before its reset has run on the main
    // thread, so a quick double tap calls addData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addData();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.noMessageLl = null;
    target.llBottomBtn = null;
  }
}
