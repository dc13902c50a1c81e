/*
 * Binds Medical_InstrumentsActivity after the base binder. The medicine count text becomes
 * medicineCountTextView, and the shopping cart layout calls onShoppingCartClick through a
 * debouncing listener. Both ids must be in the layout, and unbind clears only the count field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for Medical_InstrumentsActivity.
 */
public class Medical_InstrumentsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.Medical_InstrumentsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_medicine_count, "field 'medicineCountTextView'");
    target.medicineCountTextView = finder.castView(view, R.id.tv_medicine_count, "field 'medicineCountTextView'");
    // The cart view is used only for its listener and is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_shoppingcart, "method 'onShoppingCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShoppingCartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.medicineCountTextView = null;
  }
}
