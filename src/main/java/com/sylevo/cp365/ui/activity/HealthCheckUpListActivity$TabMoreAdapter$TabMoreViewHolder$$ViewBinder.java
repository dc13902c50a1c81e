/*
 * Fills a tab-menu row holder's flowItemTv from its item view by id and sets it to null again on
 * unbind. The holder's constructor starts this through ButterKnife.bind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HealthCheckUpListActivity$TabMoreAdapter$TabMoreViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HealthCheckUpListActivity.TabMoreAdapter.TabMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_item_tv, "field 'flowItemTv'");
    target.flowItemTv = finder.castView(view, R.id.flow_item_tv, "field 'flowItemTv'");
  }

  @Override public void unbind(T target) {
    target.flowItemTv = null;
  }
}
