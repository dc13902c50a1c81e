/*
 * Binds six views from NursingReportActivity's layout into the activity's fields after the
 * superclass binder has bound its own views, and sets those same fields back to null on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportActivity$$ViewBinder<T extends NursingReportActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binding runs first, so fields declared in BaseActivity are set before
        // this class fills in its own fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView raises an error that uses the quoted field description if the layout
        // has no view with this id; castView then casts the view to the field's declared type.
        view = (View)finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = (View)finder.findRequiredView(source, R.id.name_tv, "field 'tvPatientName'");
        target.tvPatientName = finder.castView(view, R.id.name_tv, "field 'tvPatientName'");
        view = (View)finder.findRequiredView(source, R.id.sex_tv, "field 'tvPatientSex'");
        target.tvPatientSex = finder.castView(view, R.id.sex_tv, "field 'tvPatientSex'");
        view = (View)finder.findRequiredView(source, R.id.age_tv, "field 'tvPatientAge'");
        target.tvPatientAge = finder.castView(view, R.id.age_tv, "field 'tvPatientAge'");
        view = (View)finder.findRequiredView(source, R.id.write_person_tv, "field 'tvWritePerson'");
        target.tvWritePerson = finder.castView(view, R.id.write_person_tv, "field 'tvWritePerson'");
        view = (View)finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'llBottomBtn'");
        target.llBottomBtn = finder.castView(view, R.id.bottom_btn_ll, "field 'llBottomBtn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        
        // Nulling each field after the superclass unbind drops the activity's references to views
        // of the layout.
        target.mRecyclerView = null;
        target.tvPatientName = null;
        target.tvPatientSex = null;
        target.tvPatientAge = null;
        target.tvWritePerson = null;
        target.llBottomBtn = null;
    }
}
