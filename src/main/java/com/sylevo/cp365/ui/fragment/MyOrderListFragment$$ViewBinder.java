/*
 * Binds MyOrderListFragment's recycler view and its empty-orders panel after BaseFragment's
 * bindings, and sends taps on that panel to goToOrder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MyOrderListFragment.
 */
public class MyOrderListFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MyOrderListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    // The empty-orders panel is both a field and a click target: a tap calls goToOrder, and quick
    // repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.attention_no_message_ll, "field 'll_no_order' and method 'goToOrder'");
    target.ll_no_order = finder.castView(view, R.id.attention_no_message_ll, "field 'll_no_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToOrder();
      }
    });
  }

  /**
   * Clears both fields after BaseFragment's unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.ll_no_order = null;
  }
}
