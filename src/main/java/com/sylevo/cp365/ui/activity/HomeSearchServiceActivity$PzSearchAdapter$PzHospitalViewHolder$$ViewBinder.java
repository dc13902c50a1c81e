/*
 * Binds the five views of a PzHospitalViewHolder row into its fields and nulls them in unbind,
 * attaching no listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$PzHospitalViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.PzHospitalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id stops bind with an error naming the field, and a view whose class does not
        // match the field's type fails in castView.
        view = finder.findRequiredView(source, R.id.item_pzhome_hospital_img, "field 'item_pzhome_hospital_img'");
        target.item_pzhome_hospital_img = finder.castView(view, R.id.item_pzhome_hospital_img, "field 'item_pzhome_hospital_img'");
        view = finder.findRequiredView(source, R.id.item_pzhome_hospital_name_tv, "field 'item_pzhome_hospital_name_tv'");
        target.item_pzhome_hospital_name_tv = finder.castView(view, R.id.item_pzhome_hospital_name_tv, "field 'item_pzhome_hospital_name_tv'");
        view = finder.findRequiredView(source, R.id.item_pzhome_hospital_department_tv, "field 'item_pzhome_hospital_department_tv'");
        target.item_pzhome_hospital_department_tv = finder.castView(view, R.id.item_pzhome_hospital_department_tv, "field 'item_pzhome_hospital_department_tv'");
        // The field name differs from its id here: the id has the item_pzhome_hospital prefix but
        // the field is hospital_doctornum_tv. The error description uses the field name, so a
        // failure message will not match the id text.
        view = finder.findRequiredView(source, R.id.item_pzhome_hospital_doctornum_tv, "field 'hospital_doctornum_tv'");
        target.hospital_doctornum_tv = finder.castView(view, R.id.item_pzhome_hospital_doctornum_tv, "field 'hospital_doctornum_tv'");
        view = finder.findRequiredView(source, R.id.item_pzhome_hospital_desc_tv, "field 'item_pzhome_hospital_desc_tv'");
        target.item_pzhome_hospital_desc_tv = finder.castView(view, R.id.item_pzhome_hospital_desc_tv, "field 'item_pzhome_hospital_desc_tv'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's fields stay null until bind runs again.
        target.item_pzhome_hospital_img = null;
        target.item_pzhome_hospital_name_tv = null;
        target.item_pzhome_hospital_department_tv = null;
        target.hospital_doctornum_tv = null;
        target.item_pzhome_hospital_desc_tv = null;
    }
}
