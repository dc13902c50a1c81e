/*
 * Fills the network-error layout field of a NetDisconnectedActivity, or a subclass of it, when
 * ButterKnife binds the activity, and clears that field again when it unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NetDisconnectedActivity$$ViewBinder<T extends NetDisconnectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the source has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.include_ll_network_error_new, "field 'include_ll_network_error_new'");
    target.include_ll_network_error_new = finder.castView(view, R.id.include_ll_network_error_new, "field 'include_ll_network_error_new'");
  }

  @Override public void unbind(T target) {
    target.include_ll_network_error_new = null;
  }
}
