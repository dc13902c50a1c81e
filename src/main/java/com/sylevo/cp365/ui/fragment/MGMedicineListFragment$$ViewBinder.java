/*
 * Binds MGMedicineListFragment's pull-to-refresh frame and its medicine list view after
 * BaseFragment's bindings, and clears both on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for MGMedicineListFragment.
 */
public class MGMedicineListFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MGMedicineListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both ids are required, so bind throws if the layout lacks ptrframelayout or list.
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'medicineListView'");
    target.medicineListView = finder.castView(view, R.id.list, "field 'medicineListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPtrFrameLayout = null;
    target.medicineListView = null;
  }
}
