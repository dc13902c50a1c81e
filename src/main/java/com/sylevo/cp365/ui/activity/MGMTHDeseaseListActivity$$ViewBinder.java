/*
 * Binds MGMTHDeseaseListActivity's views after the base binder: the medicine count text becomes
 * tvMedicineCount, and the cart button calls onClickShoppingCart through a debouncing listener.
 * findRequiredView fails at bind time if either id is missing from the layout. unbind clears only
 * the field and leaves the listener on the button.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MGMTHDeseaseListActivity.
 */
public class MGMTHDeseaseListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGMTHDeseaseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_medicine_count, "field 'tvMedicineCount'");
    target.tvMedicineCount = finder.castView(view, R.id.tv_medicine_count, "field 'tvMedicineCount'");
    view = finder.findRequiredView(source, R.id.btn_cart, "method 'onClickShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShoppingCart();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvMedicineCount = null;
  }
}
