/*
 * Extends the base activity binder, so the base views are bound first. Then the list and the
 * usable-money text are stored, and the money row is wired to selectCanUseMoney.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for SelectPayMethodActivity.
 */
public class SelectPayMethodActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectPayMethodActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first sets the base screen's fields before this screen's own fields are
    // added.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.orderpayment_tv, "field 'tv_can_use_money'");
    target.tv_can_use_money = finder.castView(view, R.id.orderpayment_tv, "field 'tv_can_use_money'");
    view = finder.findRequiredView(source, R.id.orderpayment_ll, "method 'selectCanUseMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCanUseMoney();
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent clears its own fields first, then the two held here are set to null; the money
    // row has no field to clear.
    super.unbind(target);

    target.mRecyclerView = null;
    target.tv_can_use_money = null;
  }
}
