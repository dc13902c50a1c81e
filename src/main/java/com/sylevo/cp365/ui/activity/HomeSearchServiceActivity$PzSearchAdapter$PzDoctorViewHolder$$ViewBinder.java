/*
 * Binds the five views of a PzDoctorViewHolder row (image, name, department, hospital and
 * description) to the holder's fields and clears them in unbind, with no listeners attached.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$PzDoctorViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.PzDoctorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the row layout. findRequiredView throws with the quoted field name
        // otherwise, and castView fails if the view's type differs from the field's.
        view = finder.findRequiredView(source, R.id.item_pz_doctor_img, "field 'item_pz_doctor_img'");
        target.item_pz_doctor_img = finder.castView(view, R.id.item_pz_doctor_img, "field 'item_pz_doctor_img'");
        view = finder.findRequiredView(source, R.id.item_pz_doctor_name_tv, "field 'item_pz_doctor_name_tv'");
        target.item_pz_doctor_name_tv = finder.castView(view, R.id.item_pz_doctor_name_tv, "field 'item_pz_doctor_name_tv'");
        view = finder.findRequiredView(source, R.id.item_pz_doctor_department_tv, "field 'item_pz_doctor_department_tv'");
        target.item_pz_doctor_department_tv = finder.castView(view, R.id.item_pz_doctor_department_tv, "field 'item_pz_doctor_department_tv'");
        view = finder.findRequiredView(source, R.id.item_pz_doctor_hospital_tv, "field 'item_pz_doctor_hospital_tv'");
        target.item_pz_doctor_hospital_tv = finder.castView(view, R.id.item_pz_doctor_hospital_tv, "field 'item_pz_doctor_hospital_tv'");
        view = finder.findRequiredView(source, R.id.item_pz_doctor_desc_tv, "field 'item_pz_doctor_desc_tv'");
        target.item_pz_doctor_desc_tv = finder.castView(view, R.id.item_pz_doctor_desc_tv, "field 'item_pz_doctor_desc_tv'");
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled in the same order they were bound, and the holder needs another bind
        // before they are used again.
        target.item_pz_doctor_img = null;
        target.item_pz_doctor_name_tv = null;
        target.item_pz_doctor_department_tv = null;
        target.item_pz_doctor_hospital_tv = null;
        target.item_pz_doctor_desc_tv = null;
    }
}
