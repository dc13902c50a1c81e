/*
 * Fills a list row holder with its name, content and date labels in bind and clears them in
 * unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NursingReportListActivity.MyClubCardViewHolder.
 */
public class NursingReportListActivity$MyClubCardViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportListActivity.MyClubCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three lookups are required; a row layout missing any of these ids makes bind fail with
    // that field's description.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.content_tv, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.date_tv, "field 'tvDate'");
  }

  /**
   * Nulling the fields means the holder no longer refers to the row's views after unbind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
