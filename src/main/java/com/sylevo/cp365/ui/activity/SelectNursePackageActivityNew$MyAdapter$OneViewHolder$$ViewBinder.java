/*
 * Binds the institution-row holder. bind finds the checked text view and the tip text view inside
 * the inflated row and stores them in the holder's fields, and unbind sets both back to null. If
 * either id is missing from the row layout, bind throws instead of leaving a field null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectNursePackageActivityNew$MyAdapter$OneViewHolder$$ViewBinder<T extends SelectNursePackageActivityNew.MyAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.item_nurse_package_one_ctv, "field 'item_nurse_package_one_ctv'");
        target.item_nurse_package_one_ctv = finder.castView(view, R.id.item_nurse_package_one_ctv, "field 'item_nurse_package_one_ctv'");
        view = finder.findRequiredView(source, R.id.disable_tips, "field 'disable_tips'");
        target.disable_tips = finder.castView(view, R.id.disable_tips, "field 'disable_tips'");
    }

    @Override
    public void unbind(T target) {

        target.item_nurse_package_one_ctv = null;
        target.disable_tips = null;
    }
}
