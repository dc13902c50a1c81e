/*
 * Binds the selectable tile holder. bind looks up the tile's checked text view in the row view and
 * stores it, throwing if the id is absent, and unbind sets the field back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectNursePackageActivityNew$MyAdapter$ThreeViewHolder$$ViewBinder<T extends SelectNursePackageActivityNew.MyAdapter.ThreeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.item_nurse_package_three_ctv, "field 'item_nurse_package_three_ctv'");
        target.item_nurse_package_three_ctv = finder.castView(view, R.id.item_nurse_package_three_ctv, "field 'item_nurse_package_three_ctv'");
    }

    @Override
    public void unbind(T target) {

        target.item_nurse_package_three_ctv = null;
    }
}
