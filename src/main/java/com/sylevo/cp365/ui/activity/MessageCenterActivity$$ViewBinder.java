/*
 * Wires MessageCenterActivity's three bound views after the base binder has run. Each view is
 * looked up by id and stored in the activity field. Debounced click handlers make a tap on
 * right_tv call removeUnreadM and a tap on noneMessage call refresh. unbind clears the same three
 * fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageCenterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView requires each id to be present in the layout; the description string names
    // the field and the method, and it is used in the failure message.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'removeUnreadM'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeUnreadM();
      }
    });
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_none_message, "field 'noneMessage' and method 'refresh'");
    target.noneMessage = finder.castView(view, R.id.ll_none_message, "field 'noneMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting these fields to null drops the activity's references to the views once they are
    // unbound.
    target.right_tv = null;
    target.mrecyclerView = null;
    target.noneMessage = null;
  }
}
