/*
 * Binds TzMedicallyExaminedListActivity's list and head image after the base activity's own
 * bindings, and sends taps on the head image to jumpToUrl; unbind runs the base unbind first and
 * then clears both fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for TzMedicallyExaminedListActivity.
 */
public class TzMedicallyExaminedListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws during bind if the layout lacks this id, with the quoted field name
    // in the message.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.homeetlist_img, "field 'headImg' and method 'jumpToUrl'");
    target.headImg = finder.castView(view, R.id.homeetlist_img, "field 'headImg'");
    // The debouncing listener turns a burst of rapid taps into a single jumpToUrl call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToUrl();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.headImg = null;
  }
}
