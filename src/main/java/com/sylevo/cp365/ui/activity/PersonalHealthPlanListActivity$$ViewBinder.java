/*
 * Wires PersonalHealthPlanListActivity's views after the base binder has run. It looks up the list
 * and the empty-state layout by id and stores them in the activity's fields. It also attaches
 * debounced click listeners that forward taps on the help icon and the buy button to goUseNotice
 * and goBuy. findRequiredView fails with the quoted description if an id is missing from the
 * layout. unbind clears only the two stored fields after the base unbind, and the click listeners
 * stay on their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalHealthPlanListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalHealthPlanListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class fills its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_no_plan, "field 'llNoPlan'");
    target.llNoPlan = finder.castView(view, R.id.ll_no_plan, "field 'llNoPlan'");
    view = finder.findRequiredView(source, R.id.img_wenhao, "method 'goUseNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goUseNotice();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_buy, "method 'goBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBuy();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.llNoPlan = null;
  }
}
