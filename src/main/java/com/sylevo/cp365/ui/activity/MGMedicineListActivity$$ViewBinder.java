/*
 * Binds MGMedicineListActivity on top of the base binder. The disease tabs, the disease pages and
 * the medicine count text become fields, and the cart view calls onShoppingCartClick. Every lookup
 * is required, so a layout missing one of these ids fails when bind runs rather than later when
 * the field is used.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MGMedicineListActivity.
 */
public class MGMedicineListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGMedicineListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_for_desease, "field 'deseaseTabs'");
    target.deseaseTabs = finder.castView(view, R.id.tab_for_desease, "field 'deseaseTabs'");
    view = finder.findRequiredView(source, R.id.desease_pages, "field 'deseasePages'");
    target.deseasePages = finder.castView(view, R.id.desease_pages, "field 'deseasePages'");
    view = finder.findRequiredView(source, R.id.tv_medicine_count, "field 'medicineCountTextView'");
    target.medicineCountTextView = finder.castView(view, R.id.tv_medicine_count, "field 'medicineCountTextView'");
    // The click target is looked up by a numeric id rather than an R constant, and it is never
    // stored as a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131756099, "method 'onShoppingCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShoppingCartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.deseaseTabs = null;
    target.deseasePages = null;
    target.medicineCountTextView = null;
  }
}
