/*
 * Connects the omr_lose_btn view to the activity's closeOmrLoseActivity method through a debounced
 * click listener, after the base binder has run. No fields are bound here, so unbind only defers
 * to the base class.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OmrLoseCoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OmrLoseCoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks this id; the view is used only for its listener.
    view = finder.findRequiredView(source, R.id.omr_lose_btn, "method 'closeOmrLoseActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeOmrLoseActivity();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
